package holders

import androidx.recyclerview.widget.RecyclerView
import databinding.OverviewHeaderBinding

/** An overview section title; [clickHandler] takes the holder's position. */
class HeaderHolder(val binding: OverviewHeaderBinding, val clickHandler: (Any?) -> Unit) : RecyclerView.ViewHolder(binding.root)
