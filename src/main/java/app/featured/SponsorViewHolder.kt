package app.featured

import androidx.recyclerview.widget.RecyclerView

/** One sponsor or partner; [showName] shows its name under the logo. */
class SponsorViewHolder(val binding: SponsorBinding, val showName: Boolean, val onClick: (Any?) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
