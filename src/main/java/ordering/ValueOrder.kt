package ordering

/** Kotlin's compareValues under the name the merged comparator calls (null first). */
object ValueOrder {
    @JvmStatic
    fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
