package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** foundation-layout's fill modifiers under their R8 name: [c] fillMaxWidth. */
object d_2 {
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
