package itemlist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list whose row tap (DispatchLambda kind 1) hands the row's item to [onItemClick]. */
abstract class MutableListHolder(diffCallback: DiffUtil.ItemCallback<Any>, val onItemClick: (Any?) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    public override fun getItem(position: Int): Any = super.getItem(position)
}
