package app.jalnorex

import androidx.recyclerview.widget.RecyclerView
import bindings.PoiGroupBinding

/** A group row of the points-of-interest sheet; a tap hands its position to [onClick]. */
class PoiGroupViewHolder(val binding: PoiGroupBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}
