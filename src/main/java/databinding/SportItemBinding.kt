/*
 * Inflates the sports row layout unattached and pairs its FrameLayout root with the nested
 * RecyclerView, so callers reach both without looking them up again.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.item_overview_sports: a row of sports. */
class SportItemBinding private constructor(private val rootView: FrameLayout, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SportItemBinding {
            // With attachToRoot false the parent only supplies layout params; the RecyclerView
            // adds the row itself.
            val root = inflater.inflate(R.layout.item_overview_sports, parent, false)
            // A layout without recycler_view fails here, naming the missing id, instead of later
            // at first use.
            val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_view))
            // The cast requires the layout's root to be a FrameLayout; any other root throws
            // ClassCastException.
            return SportItemBinding(root as FrameLayout, recyclerView)
        }
    }
}
