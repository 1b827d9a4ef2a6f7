/*
 * Lists participant stats as title and value cells. ListAdapter diffs each new list with Diff, and
 * every created holder is sized to an equal share of the parent's measured width.
 */
package stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.event.participant.ParticipantStatAverageSpeedPace
import nu.veldezo.event_core.databinding.ItemParticipantStatBinding

/** A participant's stats, [spanCount] to a line. */
class ParticipantStatsAdapter(val spanCount: Int) :
    ListAdapter<ParticipantStatAverageSpeedPace, ParticipantStatsAdapter.Holder>(Diff) {

    class Holder(val binding: ItemParticipantStatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Inflated unattached because RecyclerView attaches it. With a 900 px parent and spanCount
         * 3, each cell is 300 px, and a spanCount of 0 or less divides by 1.
         */
        val binding = ItemParticipantStatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each stat takes an equal share of the line.
        binding.root.layoutParams = binding.root.layoutParams.apply { width = parent.measuredWidth / spanCount.coerceAtLeast(1) }
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.title.text = getItem(position).title
        holder.binding.value.text = getItem(position).value
    }

    object Diff : DiffUtil.ItemCallback<ParticipantStatAverageSpeedPace>() {
        /**
         * Rows are matched by title, so two stats sharing a title count as one item to the diff.
         */
        override fun areItemsTheSame(old: ParticipantStatAverageSpeedPace, new: ParticipantStatAverageSpeedPace) = old.title == new.title
        override fun areContentsTheSame(old: ParticipantStatAverageSpeedPace, new: ParticipantStatAverageSpeedPace) = old == new
    }
}
