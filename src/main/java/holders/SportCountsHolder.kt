/*
 * Shows an overview row of sport cards. SportCountsHolder installs a ScrollLayoutManager and a
 * SportCountAdapter (diff kind 26) on its RecyclerView once, and reports both through
 * ScrollStateHolder. SportCountAdapter inflates one count layout per SportCount and binds its
 * sport name and a pluralised event count. A click on a card hands the sport to onClick.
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
import databinding.SportItemBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SportCount

/** A scrolling row of the overview's sports (more than three); a tap passes the sport to [onClick]. */
class SportCountsHolder(val binding: SportItemBinding, val onClick: (Any?) -> Unit) :
    RecyclerView.ViewHolder(binding.root), ScrollStateHolder {
    override val layoutManager = ScrollLayoutManager(binding.root.context)
    val adapter = SportCountAdapter(26, onClick)

    init {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun boundPosition() = bindingAdapterPosition

    override fun scrollLayoutManager() = layoutManager
}

/** Sport cards: icon, name and the number of events ([diffKind] picks NotificationDiffCallback's rule). */
@Suppress("UNCHECKED_CAST")
class SportCountAdapter(diffKind: Int, val onClick: (Any?) -> Unit) :
    ListAdapter<SportCount, RecyclerView.ViewHolder>(NotificationDiffCallback(diffKind) as DiffUtil.ItemCallback<SportCount>) {
    /**
     * Made public so code outside the adapter can read the SportCount at a position.
     */
    public override fun getItem(position: Int): SportCount = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_overview_count, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val count = getItem(position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.sportName).text = count.sport.displayName()
        view.findViewById<TextView>(R.id.eventsCount).text =
            view.resources.getQuantityString(R.plurals.value_events, count.count, count.count)
        // Passes only the sport, not the whole SportCount, to the callback.
        view.setOnClickListener { onClick(count.sport) }
    }
}
