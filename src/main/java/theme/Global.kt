package theme

import app.session.SessionInfo

/** The app's theme values as the screens read them. */
object Global {
    fun getThemePrimaryColor(): Int = SessionInfo.primaryColor()

    /** The event has one theme colour: its secondary and accent colours are that colour. */
    fun getThemeSecondaryColor(): Int = SessionInfo.primaryColor()

    fun getThemeAccentColor(): Int = SessionInfo.primaryColor()
}
