package timeline

import listitems.RowAdapter

/** A timeline's rows (as EventViewModel.timelineItems holds them); a tap hands the row to [onItemClick] (LambdaDispatcher kind 27). */
class TimelineAdapter(items: List<Any>, val onItemClick: (Any) -> Unit) : RowAdapter<Any>(items, 27) {
    override fun text(item: Any) = TimelineUpdateAdapter.titleOf(item)
}
