package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppThemeKt

/** The theme's palette local (AppThemeKt.colorsLocal). */
val colorsLocal: ProvidableCompositionLocal<Any?> get() = AppThemeKt.colorsLocal

/** The theme's palette (app.theme.ThemeColors). */
typealias AppColors = app.theme.ThemeColors
