package sorting

/** An item that gives the key it is sorted by (app.click.SortComparator kinds 1, 2 and 28). */
interface SortableItem {
    fun sortKey(): Comparable<*>?
}
