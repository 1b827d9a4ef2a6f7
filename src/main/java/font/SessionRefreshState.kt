package font

import androidx.compose.ui.text.font.FontWeight

/** The font weights the theme's text styles use. */
object SessionRefreshState {
    @JvmField val light: FontWeight = FontWeight.Light

    @JvmField val normal: FontWeight = FontWeight.Normal

    @JvmField val medium: FontWeight = FontWeight.Medium

    @JvmField val semiBold: FontWeight = FontWeight.SemiBold

    @JvmField val bold: FontWeight = FontWeight.Bold
}
