package androidx.camera.core.impl.utils.executor

import android.view.View
import com.google.android.material.color.MaterialColors

/** R8-merged helpers: [p] is Material's MaterialColors.getColor(view, attr). */
object g_2 {
    @JvmStatic
    fun p(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
}
