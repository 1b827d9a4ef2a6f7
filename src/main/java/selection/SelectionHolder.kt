package selection

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list with one selected row: a tap (DispatchLambda kind 28) calls [onSelect] and moves the highlight to it. */
abstract class SelectionHolder(diffCallback: DiffUtil.ItemCallback<Any>, val onSelect: (Int) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    var selectedPosition: Int = 0
}
