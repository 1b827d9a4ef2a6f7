package app.theme

import android.content.res.ColorStateList
import androidx.compose.ui.graphics.Color
import app.session.SessionInfo

/**
 * A palette of the app's Compose theme (AppThemeKt.colorsLocal's value, picked from ThemeColorSchemes). The colours
 * the compiled theme code reads are also kept in their packed form (textColor, secondaryTextColor, buttonText).
 */
class ThemeColors(
    val primary: Color,
    text: Color,
    secondaryText: Color,
    buttonText: Color,
) {
    @JvmField val textColor: Long = text.value.toLong()

    @JvmField val secondaryTextColor: Long = secondaryText.value.toLong()

    @JvmField val buttonText: Long = buttonText.value.toLong()

    /** The event's accent colour (the session's primary colour). */
    companion object {
        fun accent(): Int = SessionInfo.primaryColor()

        fun accentTint(): ColorStateList = ColorStateList.valueOf(accent())
    }
}
