package callbacks

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list whose row tap (CallbackDispatcher kind 0, the row's position) hands the row's item to [onItemClick]. */
abstract class ItemListAdapter(diffCallback: DiffUtil.ItemCallback<Any>, val onItemClick: (Any?) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    public override fun getItem(position: Int): Any = super.getItem(position)
}
