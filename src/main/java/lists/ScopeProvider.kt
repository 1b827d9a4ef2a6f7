package lists

/** A list entry whose item's details hold its place in the list (app.click.SortComparator kind 11 orders by it). */
class ScopeProvider(@JvmField val item: Item) {
    class Item(@JvmField val details: Details)

    /** [position] is missing for an entry that has none. */
    class Details(@JvmField val position: Int?)
}
