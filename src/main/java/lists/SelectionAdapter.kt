package lists

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list whose row tap (CallbackDispatcher kind 3, the row's position) selects the row's item: [onItemSelected]. */
abstract class SelectionAdapter(diffCallback: DiffUtil.ItemCallback<Any>, val onItemSelected: (Any?) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    public override fun getItem(position: Int): Any = super.getItem(position)
}
