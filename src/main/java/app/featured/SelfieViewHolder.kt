package app.featured

import android.view.View
import app.databinding.SelfieUpdateBinding
import app.lifecycle.LifecycleViewHolder

/** A selfie update; a click (when the selfie is clickable) goes to [onClick]. */
class SelfieViewHolder(val binding: SelfieUpdateBinding, val onClick: (Any?) -> Unit) : LifecycleViewHolder(binding.root) {
    val clickListener = View.OnClickListener { onClick(bindingAdapterPosition) }

    override fun reset() = binding.image.setImageDrawable(null)
}
