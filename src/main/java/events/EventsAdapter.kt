/*
 * Shows each event as a one-line text row and lets ListAdapter diff updates with
 * NotificationDiffCallback kind 25. Holders keep no state: each bind sets the name and a click
 * listener for that row's event.
 */
package events

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import nu.veldezo.event_core.data.model.Event

/** The events in the timeline's header; a click passes the event to [onClick]. */
@Suppress("UNCHECKED_CAST")
class EventsAdapter(val fragment: Fragment, val onClick: (Any?) -> Unit) :
    ListAdapter<Any?, RecyclerView.ViewHolder>(NotificationDiffCallback(25) as DiffUtil.ItemCallback<Any?>) {
    /**
     * simple_list_item_1's root is a TextView, which onBindViewHolder relies on when it casts
     * itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every submitted item must be an Event; anything else throws ClassCastException here.
        val event = getItem(position) as Event
        (holder.itemView as TextView).text = event.name
        // The listener is replaced on each bind, so a recycled holder passes its current event.
        holder.itemView.setOnClickListener { onClick(event) }
    }
}
