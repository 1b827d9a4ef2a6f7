/*
 * Shows one overview category as a horizontal list inside a row. The holder builds a ListAdapter,
 * diffed by NotificationDiffCallback(25), that gives each Event view type 0 and any other item
 * type 1. Each type gets its own layout, and taps are wired to the holder's callbacks at bind
 * time. The adapter and a ScrollLayoutManager are installed on the row's RecyclerView at
 * construction. Both the layout manager and the bound position are exposed through
 * ScrollStateHolder.
 */
package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import app.featured.ScrollLayoutManager
import app.featured.ScrollStateHolder
import databinding.RecyclerViewBinding
import items.ShowAllItem
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event

/**
 * A scrolling row of an overview category's events, then "show all" when it holds more. A tap on an event
 * passes it to [onItemClick], on its star to [onFavoriteClick], on "show all" the item to [onShowAll].
 */
@Suppress("UNCHECKED_CAST")
class CategoryHolder(
    val binding: RecyclerViewBinding,
    val onItemClick: (Any?) -> Unit,
    val onFavoriteClick: (Event) -> Unit,
    val onShowAll: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder {
    override val layoutManager = ScrollLayoutManager(binding.root.context)
    val adapter = object : ListAdapter<Any, RecyclerView.ViewHolder>(NotificationDiffCallback(25) as DiffUtil.ItemCallback<Any>) {
        // Any item that is not an Event gets type 1 and the show-all layout, but onBindViewHolder
        // fills that view only when the item is a ShowAllItem.
        override fun getItemViewType(position: Int) = if (getItem(position) is Event) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(if (viewType == 0) R.layout.item_overview_event else R.layout.item_overview_show_all, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val item = getItem(position)) {
                is Event -> {
                    view.findViewById<TextView>(R.id.title).text = item.name
                    // Shows the text before the first 'T' of startDate, so "abcTxyz" becomes
                    // "abc". A value with no 'T' shows whole, and a null date shows empty.
                    view.findViewById<TextView>(R.id.date).text = item.startDate?.substringBefore('T').orEmpty()
                    view.findViewById<TextView>(R.id.favorite).apply {
                        setText(if (item.isFavorite) R.string.events_overview_favorite_on else R.string.events_overview_favorite_off)
                        // Listeners are set again on every bind, so a recycled view reports the
                        // item it now shows rather than an earlier one.
                        setOnClickListener { onFavoriteClick(item) }
                    }
                    view.setOnClickListener { onItemClick(item) }
                }
                is ShowAllItem -> {
                    view.findViewById<TextView>(R.id.title).text =
                        view.resources.getString(R.string.events_overview_show_all, item.totalCount)
                    view.setOnClickListener { onShowAll(item) }
                }
            }
        }
    }

    init {
        // Installed once here; the same layout manager and adapter serve every item this holder is
        // later bound to.
        binding.root.layoutManager = layoutManager
        binding.root.adapter = adapter
    }

    /**
     * RecyclerView's bindingAdapterPosition, which is NO_POSITION (-1) while the holder is not
     * bound to an adapter position.
     */
    override fun boundPosition() = bindingAdapterPosition

    override fun scrollLayoutManager() = layoutManager
}
