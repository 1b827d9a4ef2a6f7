package graphics

import androidx.compose.ui.graphics.Color

/** The app's Compose colours as packed values (the compiled form of Color), with Color.copy's alpha form. */
object Colors {
    /** Text of the weather screen's "More Details" button (drawn at 70% alpha): the app's navy. */
    val detailText: Long = Color(0xFF091E42).value.toLong()

    /** Label of an enabled button in the theme's colour: white. */
    val enabledContent: Long = Color.White.value.toLong()

    /** Color.copy(alpha = [alpha]) on a packed colour; [defaults] is the compiled default mask (red, green, blue kept). */
    fun withAlpha(color: Long, alpha: Float, defaults: Int): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
