package timeline

import listitems.RowAdapter
import nu.veldezo.event_core.data.model.ListUpdate

/** A timeline's updates by title; a tap hands the update to [onItemClick] (LambdaDispatcher kind 28). */
class TimelineUpdateAdapter(items: List<ListUpdate>, val onItemClick: (ListUpdate) -> Unit) : RowAdapter<ListUpdate>(items, 28) {
    override fun text(item: ListUpdate) = titleOf(item)

    companion object {
        /** An update's title; the kind of update for those with none. */
        fun titleOf(item: Any?): String = when (item) {
            is ListUpdate.Featured -> item.title
            is ListUpdate.General -> item.title
            is ListUpdate.ParticipantStarted -> item.title
            is ListUpdate.ParticipantFinished -> item.title
            is ListUpdate.Newsletter -> item.title
            else -> item?.javaClass?.simpleName.orEmpty()
        }
    }
}
