package participants

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list of rankings whose row tap (DispatchLambda kind 18) hands the row's ranking to [onItemClick]. */
abstract class RankingItemHolder(diffCallback: DiffUtil.ItemCallback<Any>, val onItemClick: (Any?) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    public override fun getItem(position: Int): Any = super.getItem(position)
}
