package oe

/** kotlin.collections' collectionSizeOrDefault under its obfuscated name. */
object p_2 {
    fun <T> Q(iterable: Iterable<T>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
