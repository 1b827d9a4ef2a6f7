/*
 * Binds the ranking filter screen: its filter list and apply button under a LinearLayout root.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_ranking_filter, as the Android build generates it. */
class FragmentRankingFilterBinding private constructor(
    private val rootView: LinearLayout,
    val listFilters: RecyclerView,
    val buttonApply: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentRankingFilterBinding {
            // A missing id throws NullPointerException naming its resource; the view type is
            // inferred from the constructor parameter it fills.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return FragmentRankingFilterBinding(rootView as LinearLayout, required(R.id.list_filters), required(R.id.button_apply))
        }
    }
}
