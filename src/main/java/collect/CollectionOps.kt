package collect

/** Kotlin's set operators under a renamed facade. */
object CollectionOps {
    @JvmStatic
    fun <T> plus(set: Set<T>, elements: Iterable<T>): Set<T> = set + elements
}
