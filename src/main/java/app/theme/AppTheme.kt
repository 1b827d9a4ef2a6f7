package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable

/** The app's Compose theme: its palette in use and AppThemeKt.ThemedContent in compiled form. */
object AppTheme {
    /** The palette the enclosing theme provides (AppThemeKt.colorsLocal). */
    val colors: ThemeColors
        @Composable @ReadOnlyComposable
        get() = AppThemeKt.colorsLocal.current as ThemeColors

    /** ThemedContent(theme, darkTheme, colorScheme, content) with the composer, changed flags and default mask last. */
    @JvmStatic
    fun content(
        theme: nu.veldezo.event_core.theme.AppTheme?, darkTheme: Boolean, colorScheme: ThemeColors?,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = AppThemeKt.ThemedContent(theme, darkTheme, colorScheme, content, composer, changed, defaults)
}
