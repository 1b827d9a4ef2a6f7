/*
 * Binds the search-ranking layout. Its root must be a LinearLayout holding a search EditText and a
 * rankings RecyclerView, and bind looks each one up once.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_search_ranking, as the Android build generates it. */
class SearchRankingBinding private constructor(
    private val rootView: LinearLayout,
    val searchInput: EditText,
    val listRankings: RecyclerView,
) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout, the type bind casts it to.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SearchRankingBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws ClassCastException if the layout's root is any other view type.
            return SearchRankingBinding(rootView as LinearLayout, required(R.id.search_input), required(R.id.list_rankings))
        }
    }
}
