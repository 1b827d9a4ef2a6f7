package theme

import android.view.View
import com.google.android.material.color.MaterialColors

/** Colours of the theme a view is drawn with. */
object ThemeAttrs {
    fun getColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
}
