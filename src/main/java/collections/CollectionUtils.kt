package collections

/** Kotlin's collection functions under a renamed facade. */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
