/*
 * Shows participant stats in a RecyclerView, with one title-and-value row per item. updateItems
 * swaps in the whole list and calls notifyDataSetChanged, so every row is rebound from the current
 * list.
 */
package findings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.event.participant.ParticipantStatAverageSpeedPace
import nu.veldezo.event_core.databinding.ItemParticipantStatBinding

/** The rows of a participant page (a title and a value each), replaced as a whole by [updateItems]. */
class FindingCategoryTabAdapter(val fragment: Fragment) : RecyclerView.Adapter<FindingCategoryTabAdapter.Holder>() {
    /**
     * Starts empty, so the list shows no rows until updateItems is called.
     */
    private var items: List<ParticipantStatAverageSpeedPace> = emptyList()

    class Holder(val binding: ItemParticipantStatBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(items: List<ParticipantStatAverageSpeedPace>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemParticipantStatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // RecyclerView only binds positions below getItemCount, which is items.size.
        holder.binding.title.text = items[position].title
        holder.binding.value.text = items[position].value
    }
}
