/*
 * Lists sponsor categories, each row holding a nested three-column grid of that category's
 * sponsors. Every view holder owns its own SponsorAdapter built with the shared click callback.
 * Binding a category hands its sponsors to that inner adapter, which diffs them against whatever
 * the recycled row showed before.
 */
package sponsors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory

/** The sponsor list: per category its title, description and sponsors (three a row). */
class SponsorCategoryAdapter(val onSponsorClick: (Sponsor) -> Unit) :
    @Suppress("UNCHECKED_CAST")
    ListAdapter<SponsorCategory, SponsorCategoryAdapter.CategoryViewHolder>(NotificationDiffCallback(8) as DiffUtil.ItemCallback<SponsorCategory>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sponsor_category, parent, false), onSponsorClick)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.title.text = category.title
        // The text is set before the visibility, so a recycled row never keeps an old category's
        // title; a null title hides the view, so it takes no space.
        holder.title.visibility = if (category.title == null) View.GONE else View.VISIBLE
        holder.description.text = category.description
        holder.description.visibility = if (category.description == null) View.GONE else View.VISIBLE
        // On a reused holder this replaces the previous category's sponsors rather than adding to
        // them.
        holder.sponsorAdapter.submitList(category.items)
    }

    class CategoryViewHolder(view: View, onSponsorClick: (Sponsor) -> Unit) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_title)
        val description: TextView = view.findViewById(R.id.text_description)
        val sponsorAdapter = SponsorAdapter(onSponsorClick)

        /**
         * The grid and its adapter are set up once per holder when it is created, not on every
         * bind.
         */
        init {
            view.findViewById<RecyclerView>(R.id.list).apply {
                layoutManager = GridLayoutManager(view.context, 3)
                adapter = sponsorAdapter
            }
        }
    }
}
