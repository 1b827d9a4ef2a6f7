@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/** TextStyle's static helpers under their R8 names. */
object M_2 {
    /** TextStyle.Default */
    val d: TextStyle get() = TextStyle.Default

    /**
     * TextStyle.copy in the app's compiled (outlined) form: colour, size, weight, style, family, letter spacing, line
     * height, platform style and line-height style, the colour and units packed (the style a FontStyle or null). Bit 0 of [mask] set keeps the colour;
     * an unspecified unit or a null value keeps the style's own.
     */
    @JvmStatic
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
        fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long, platformStyle: PlatformTextStyle?,
        lineHeightStyle: LineHeightStyle?, mask: Int,
    ): TextStyle {
        val size = TextUnit(fontSize)
        val spacing = TextUnit(letterSpacing)
        val height = TextUnit(lineHeight)
        return style.copy(
            color = if (mask and 1 != 0) style.color else Color(color.toULong()),
            fontSize = if (size.isSpecified) size else style.fontSize,
            fontWeight = fontWeight ?: style.fontWeight,
            fontStyle = fontStyle as FontStyle? ?: style.fontStyle,
            fontFamily = fontFamily ?: style.fontFamily,
            letterSpacing = if (spacing.isSpecified) spacing else style.letterSpacing,
            lineHeight = if (height.isSpecified) height else style.lineHeight,
            platformStyle = platformStyle ?: style.platformStyle,
            lineHeightStyle = lineHeightStyle ?: style.lineHeightStyle,
        )
    }
}
