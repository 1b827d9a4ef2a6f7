/*
 * Shows one category's sponsors through ListAdapter, so each submitted list is diffed off the main
 * thread with the given item callback. Each bound row gets the sponsor's name and, when it has an
 * image URL, that image loaded with Coil.
 */
package sponsors

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.coroutines.NotificationDiffCallback
import app.featured.SponsorViewHolder
import app.sponsorholder.SponsorItemFactory
import coil3.load
import nu.veldezo.event_core.data.model.Sponsor

/** One category's sponsors, logo and name; a tap hands the sponsor to [clickHandler]. */
class SponsorAdapter(val clickHandler: (Sponsor) -> Unit) :
    @Suppress("UNCHECKED_CAST")
    ListAdapter<Sponsor, SponsorViewHolder>(NotificationDiffCallback(11) as DiffUtil.ItemCallback<Sponsor>) {

    fun itemAt(position: Int): Sponsor = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SponsorItemFactory.create(parent, true) { position -> clickHandler(itemAt(position as Int)) }

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        val sponsor = itemAt(position)
        holder.binding.name.text = sponsor.name
        sponsor.imageUrl?.let { holder.binding.image.load(it) }
        // The position is read when the tap happens, not when the row was bound, so a row shifted
        // by a later list update still reports its current place, and itemAt looks up the sponsor
        // there.
        holder.itemView.setOnClickListener { holder.onClick(holder.bindingAdapterPosition) }
    }
}
