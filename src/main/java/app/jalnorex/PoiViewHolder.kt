package app.jalnorex

import androidx.recyclerview.widget.RecyclerView
import bindings.PoiBinding

/** A point-of-interest row of the sheet; a tap hands its position to [onClick]. */
class PoiViewHolder(val binding: PoiBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}
