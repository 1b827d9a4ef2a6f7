package units

import android.content.res.Resources

/** Density-independent pixels to screen pixels. */
object AdjustTimelineAction {
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
