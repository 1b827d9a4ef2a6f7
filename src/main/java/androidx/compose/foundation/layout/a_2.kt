package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** foundation-layout's size and padding modifiers under their obfuscated names: [l] padding(horizontal, vertical), [k] width. */
object a_2 {
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    fun k(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
