package theme

/** The theme's content values (app.theme.ContentDefaults' local; ServiceFactory kind 27 gives the standard one). */
class ThemeValues private constructor() {
    companion object {
        val standard = ThemeValues()
    }
}
