package theme

import app.theme.ThemeColorSchemes
import app.theme.ThemeColors

/** The theme's colours before a theme is applied (AppThemeKt.colorsLocal's default, ServiceFactory kind 28). */
object ThemeDefaults {
    val instance: ThemeColors get() = ThemeColorSchemes.light
}
