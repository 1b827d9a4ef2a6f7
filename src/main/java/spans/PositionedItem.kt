package spans

/** An item at [position] (app.click.SortComparator kind 4). */
class PositionedItem(@JvmField val position: Int)
