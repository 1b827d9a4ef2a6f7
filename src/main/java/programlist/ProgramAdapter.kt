/*
 * Shows races in a RecyclerView, diffing each submitted list by race id and then by equality.
 * Tapping a row's name goes to the caller's handler. Its card button opens the shortcut sheet
 * directly with the race's id.
 */
package programlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Race

/** The program's rows: one per race, its name (a tap hands the race to [onClick]) and the way to the race's shortcut card. */
class ProgramAdapter(val fragment: Fragment, val onClick: (Race) -> Unit) : ListAdapter<Race, ProgramAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.text_name)
    }

    /**
     * Rows are matched by id, so a race whose other fields change is rebound in place rather than
     * removed and inserted again.
     */
    object Diff : DiffUtil.ItemCallback<Race>() {
        override fun areItemsTheSame(oldItem: Race, newItem: Race) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Race, newItem: Race) = oldItem == newItem
    }

    /**
     * Inflated without attaching, so the RecyclerView adds the row itself and the parent's layout
     * params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_program, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val race = getItem(position)
        holder.name.text = race.name
        // Listeners are set on every bind because holders are reused, so each captures the race
        // now at this position.
        holder.name.setOnClickListener { onClick(race) }
        holder.itemView.findViewById<View>(R.id.button_race_card).setOnClickListener {
            fragment.findNavController().navigate(R.id.shortcutDetailBottomSheetFragment, bundleOf("raceId" to race.id))
        }
    }
}
