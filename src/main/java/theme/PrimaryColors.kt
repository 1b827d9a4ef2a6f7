package theme

import android.content.res.ColorStateList
import app.session.SessionInfo

/** The session's primary colour, as the share screens read it. */
fun primaryColor(): Int = SessionInfo.primaryColor()

fun primaryColorStateList(): ColorStateList = SessionInfo.primaryColorStateList()
