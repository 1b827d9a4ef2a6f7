package entries

/** An entry at [index] in its list (app.click.SortComparator kind 13). */
class IndexedEntry(@JvmField val index: Int)
