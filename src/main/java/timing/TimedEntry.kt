package timing

/** An entry at [time], in epoch milliseconds (app.click.SortComparator kinds 17 and 18). */
class TimedEntry(@JvmField val time: Long)
