package androidx.camera.core.impl.utils.executor

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.color.MaterialColors

/** The app's view helpers under their relocated name. */
object g_2 {
    /** The theme colour [attr] of [view]'s context, as a colour list. */
    @JvmStatic
    fun p(attr: Int, view: View): ColorStateList = ColorStateList.valueOf(MaterialColors.getColor(view, attr))
}
