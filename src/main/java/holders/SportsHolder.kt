package holders

import androidx.recyclerview.widget.RecyclerView
import app.featured.ScrollLayoutManager
import app.featured.SpacingItemDecoration
import databinding.SportItemBinding

/** The overview's sports when there are three at most, side by side; a tap passes the sport to [onClick]. */
class SportsHolder(val binding: SportItemBinding, val onClick: (Any?) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    val layoutManager = ScrollLayoutManager(binding.root.context)
    val adapter = SportCountAdapter(27, onClick)
    /** The gaps between the sports, replaced on each bind. */
    var decoration: SpacingItemDecoration? = null

    init {
        binding.recyclerView.adapter = adapter
    }
}
