package app.featured

import app.databinding.FinishedUpdateBinding
import app.lifecycle.LifecycleViewHolder

/** A "participant finished" update; a click goes to [onClick]. */
class ParticipantFinishedViewHolder(val binding: FinishedUpdateBinding, val onClick: (Any?) -> Unit) : LifecycleViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    override fun reset() = binding.avatar.setImageDrawable(null)
}
