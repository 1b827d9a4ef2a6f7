package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.HeaderBinding

/** A section header; its action passes the header's position to [onAction]. */
class HeaderViewHolder(val binding: HeaderBinding, val onAction: (Any?) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.action.setOnClickListener { onAction(bindingAdapterPosition) }
    }
}
