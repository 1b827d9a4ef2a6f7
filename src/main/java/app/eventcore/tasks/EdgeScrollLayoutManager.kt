package app.eventcore.tasks

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** A smooth scroller that brings its target item to the list's edge ([kind] 1: the top, for "back to the start"). */
class EdgeScrollLayoutManager(context: Context, val kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
