package style

import androidx.compose.ui.text.style.TextAlign
import text.TextAlignment

/** Compose's TextAlign of its compiled [value] (text.TextAlignment). */
fun AlignValue(value: Int): TextAlign = TextAlignment(value)
