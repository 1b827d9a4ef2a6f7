package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The font family of the theme's text styles (the platform's default). */
object AppFonts {
    @JvmField val family: FontFamily = FontFamily.Default
}
