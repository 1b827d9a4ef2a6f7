package font

import androidx.compose.ui.text.font.FontFamily

/**
 * Compose's default font family (AppThemeKt imports it as fonts.FontFamilies: no class may sit in a root package
 * "fonts", which Robolectric's native runtime reads as its font directory).
 */
object FontFamilies {
    @JvmField val defaultFamily: FontFamily = FontFamily.Default
}
