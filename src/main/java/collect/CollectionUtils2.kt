/*
 * Static wrappers for Java callers over Kotlin's toSet, firstOrNull and sortedWith.
 */
package collect

/** Kotlin's collection functions under a renamed facade. */
object CollectionUtils2 {
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    /**
     * Returns a new sorted list and leaves items unchanged.
     */
    @JvmStatic
    fun <T> sortedCopy(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}
