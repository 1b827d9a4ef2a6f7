package ranks

/** An entry with its [rank] (app.click.SortComparator kind 14). */
class RankedEntry(@JvmField val rank: Int)
