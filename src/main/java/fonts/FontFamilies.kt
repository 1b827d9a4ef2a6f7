package fonts

import androidx.compose.ui.text.font.FontFamily

/** Compose's default font family. */
object FontFamilies {
    @JvmField val defaultFamily: FontFamily = FontFamily.Default
}
