package rankings

import listitems.RowAdapter
import nu.veldezo.event_core.data.model.Participant

/** A ranking's participants in order; a tap hands the participant to [onItemClick] (LambdaDispatcher kind 19). */
class RankingAdapter(items: List<Participant>, val onItemClick: (Participant) -> Unit) : RowAdapter<Participant>(items, 19) {
    override fun text(item: Participant) = item.name
}
