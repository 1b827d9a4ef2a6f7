package formatting

/** A list position as shown: the number, or "-" when there is none. */
class IndexFormatter {
    fun format(index: Int?): String = index?.toString() ?: "-"
}
