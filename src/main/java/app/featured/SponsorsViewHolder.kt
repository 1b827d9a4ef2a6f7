/*
 * Shows sponsors or partners as a horizontally scrolling list inside one timeline row. The holder
 * has its own layout manager and adapter, attaches both once in init, and exposes them through
 * ScrollStateHolder so the row's scroll state can be kept.
 */
package app.featured

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import app.databinding.ShortcutListBinding
import app.sponsorholder.SponsorItemFactory
import app.util.ViewUtils
import coil3.load
import nu.veldezo.event_core.data.model.Sponsor

/** A scrolling row of sponsors or partners. */
class SponsorsViewHolder(val binding: ShortcutListBinding, val showName: Boolean, val onClick: (Any?) -> Unit) :
    RecyclerView.ViewHolder(binding.root), ScrollStateHolder {
    override val layoutManager = ScrollLayoutManager(binding.root.context)

    val sponsorAdapter = object : ListAdapter<Sponsor, SponsorViewHolder>(NotificationDiffCallback(7) as androidx.recyclerview.widget.DiffUtil.ItemCallback<Sponsor>) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SponsorItemFactory.create(parent, showName, onClick)

        override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
            val sponsor = getItem(position)
            holder.binding.name.text = sponsor.name
            // Coil loads the logo from the sponsor's image URL into the row's image view.
            holder.binding.image.load(sponsor.imageUrl)
            // The listener is set on every bind, so a recycled row hands the sponsor it shows now
            // to onClick.
            ViewUtils.setItemClickListener(holder) { onClick(sponsor) }
        }
    }

    init {
        binding.list.layoutManager = layoutManager
        binding.list.adapter = sponsorAdapter
    }

    override fun boundPosition() = bindingAdapterPosition

    override fun scrollLayoutManager() = layoutManager
}
