package followers

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Follower

/** A list of followers whose row tap (DispatchLambda kind 23) hands the follower to [onFollowerClick]. */
abstract class FollowerHolder(diffCallback: DiffUtil.ItemCallback<Any>, val onFollowerClick: (Follower) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    public override fun getItem(position: Int): Any = super.getItem(position)
}
