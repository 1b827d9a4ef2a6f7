package app.theme

import android.content.res.ColorStateList
import app.session.SessionInfo

/** The event's accent colour (the session's primary colour). */
object ThemeColors {
    fun accent(): Int = SessionInfo.primaryColor()

    fun accentTint(): ColorStateList = ColorStateList.valueOf(accent())
}
