package app.filters.holders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A filter row: its [binding], the [callback] its edits go to, and [viewKind], the bind branch FilterAdapter takes (-1: toggle). */
class FilterViewHolder(val binding: ViewBinding, val callback: Any, val viewKind: Int = -1) : RecyclerView.ViewHolder(binding.root)
