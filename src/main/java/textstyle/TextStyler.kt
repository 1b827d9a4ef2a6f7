package textstyle

import android.content.Context

/** Text for menus and labels in the app's text style (the platform's: the app ships no font of its own). */
object TextStyler {
    @JvmStatic
    fun style(context: Context, text: CharSequence): CharSequence = text
}
