/*
 * Lists timetable entries, each row showing its time converted to the device's zone and its title.
 * Holders are plain, so both views are looked up on every bind, and diffing uses the callback
 * passed in, cast to the item type.
 */
package timetable

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.TimetableEntry
import nu.veldezo.event_core.data.model.TimetableItem

/** The timetable's rows: each entry's local time and title. */
class TimetableAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<TimetableItem, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<TimetableItem>) {

    companion object {
        val DIFF_CALLBACK = NotificationDiffCallback(16)

        /**
         * A 24-hour pattern: an entry at 18:05 UTC reads 20:05 on a device in a UTC+2 zone.
         */
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timetable, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item is taken to be a TimetableEntry; any other TimetableItem fails the cast.
        val entry = getItem(position) as TimetableEntry
        holder.itemView.findViewById<TextView>(R.id.timetable_time).text =
            entry.time.withZoneSameInstant(ZoneId.systemDefault()).format(TIME)
        holder.itemView.findViewById<TextView>(R.id.timetable_item_title).text = entry.title
    }
}
