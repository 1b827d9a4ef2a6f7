package theme

import app.session.SessionInfo

/** The app's theme values as the screens read them. */
object Global {
    fun getThemePrimaryColor(): Int = SessionInfo.primaryColor()
}
