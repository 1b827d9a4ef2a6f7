package sportsui

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Sport
import viewbindings.SportItemBinding

/** A row of a sports list; [onSportClick] is told the sport tapped. */
class SportViewHolder(val binding: SportItemBinding, val onSportClick: (Sport) -> Unit) : RecyclerView.ViewHolder(binding.root)
