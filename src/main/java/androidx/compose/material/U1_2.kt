@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** material's Typography file under its obfuscated name: [b] is LocalTypography, [a] DefaultTextStyle. */
object U1_2 {
    val b get() = LocalTypography

    @JvmField val a: TextStyle = DefaultTextStyle

    /** withDefaultFontFamily (private in the library): the style's own family, else [family]. */
    @JvmStatic
    fun a(style: TextStyle, family: FontFamily): TextStyle = if (style.fontFamily != null) style else style.copy(fontFamily = family)

    /** Typography with these ten styles; h6, button and overline keep the library's defaults. */
    @JvmStatic
    fun typography(
        h1: TextStyle, h2: TextStyle, h3: TextStyle, h4: TextStyle, h5: TextStyle, subtitle1: TextStyle,
        subtitle2: TextStyle, body1: TextStyle, body2: TextStyle, caption: TextStyle,
    ): Typography = Typography(
        h1 = h1, h2 = h2, h3 = h3, h4 = h4, h5 = h5, subtitle1 = subtitle1, subtitle2 = subtitle2, body1 = body1,
        body2 = body2, caption = caption,
    )
}
