/*
 * Binds the ranking list screen's filter, search and race buttons, the active-filter text and the
 * participant list under a LinearLayout root.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_ranking_list, as the Android build generates it. */
class FragmentRankingListBinding private constructor(
    private val rootView: LinearLayout,
    val buttonFilter: Button,
    val buttonSearch: Button,
    val buttonRace: Button,
    val filterActive: TextView,
    val listParticipants: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentRankingListBinding {
            // A missing id throws NullPointerException naming the absent view's resource.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The three buttons share a type, so their order here must match the constructor's; a
            // swap would compile and bind the wrong views.
            return FragmentRankingListBinding(
                rootView as LinearLayout, required(R.id.button_filter), required(R.id.button_search), required(R.id.button_race),
                required(R.id.filter_active), required(R.id.list_participants)
            )
        }
    }
}
