package nu.veldezo.event_core.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of a list screen (the views ReceiverDispatch clears when the view goes), as the Android build generates it. */
class RankingBinding private constructor(
    private val rootView: View,
    val listRaceFilters: RecyclerView,
    val listRankings: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): RankingBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return RankingBinding(rootView, required(R.id.list_race_filters), required(R.id.list_rankings))
        }
    }
}
