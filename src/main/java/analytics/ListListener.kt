/*
 * Adds a fixed gap below every row of a RecyclerView, converting dp to pixels.
 */
package analytics

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Kind 2: the timeline's spacing: 16dp under each row. */
class ListListener(val kind: Int, val list: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 16dp times the screen density, truncated: at density 2.75 that is 44 pixels.
        outRect.bottom = (16 * list.resources.displayMetrics.density).toInt()
    }
}
