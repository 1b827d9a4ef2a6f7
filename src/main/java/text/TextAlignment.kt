@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package text

import androidx.compose.ui.text.style.TextAlign

/** Compose's TextAlign of its compiled [value] (3 is Center). */
fun TextAlignment(value: Int): TextAlign = TextAlign(value)
