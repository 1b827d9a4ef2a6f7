package app.featured

import app.lifecycle.LifecycleViewHolder
import app.viewbinding.StartedUpdateBinding

/** A "participant started" update: a click on the row or its action button goes to [onClick], on the state to [onState]. */
class ParticipantStartedViewHolder(val binding: StartedUpdateBinding, val onClick: (Any?) -> Unit, val onState: (Any?) -> Unit) :
    LifecycleViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.actionButton.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.profileState.setOnClickListener { onState(bindingAdapterPosition) }
    }

    override fun reset() = binding.avatar.setImageDrawable(null)
}
