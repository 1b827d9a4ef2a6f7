package theme

import android.content.res.ColorStateList
import app.session.SessionInfo

/** Colour state lists in the session colour. */
object ThemeColors {
    fun progressTint(): ColorStateList = SessionInfo.primaryColorStateList()

    fun primaryColorStateList(): ColorStateList = SessionInfo.primaryColorStateList()

    fun primaryColor(): Int = SessionInfo.primaryColor()
}
