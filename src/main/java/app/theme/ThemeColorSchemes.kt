package app.theme

import androidx.compose.ui.graphics.Color

/** The theme's palettes: AppTheme.Default in light and dark mode, and Tracx+ (one palette in both modes). */
object ThemeColorSchemes {
    @JvmField val light = ThemeColors(Color(0xFF0B5FA5), Color(0xFF091E42), Color(0xFF5E6C84), Color(0xFF97A0AF))

    @JvmField val dark = ThemeColors(Color(0xFF4C9AFF), Color(0xFFFFFFFF), Color(0xFFB3BAC5), Color(0xFF7A869A))

    @JvmField val tracxPlus = ThemeColors(Color(0xFFE4572E), Color(0xFFFFFFFF), Color(0xFFB3BAC5), Color(0xFF7A869A))
}
