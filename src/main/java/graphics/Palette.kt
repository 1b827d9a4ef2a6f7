package graphics

import androidx.compose.ui.graphics.Color

/** Text colours of a label and its value, packed: selected in the app's blue, else the app's navy. */
object Palette {
    val SELECTED: Long = Color(0xFF0B5FA5).value.toLong()

    val DEFAULT: Long = Color(0xFF091E42).value.toLong()
}
