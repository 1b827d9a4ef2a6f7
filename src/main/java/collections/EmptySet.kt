package collections

/** Kotlin's empty set under its compiled name. */
object EmptySet {
    val instance: Set<Nothing> = emptySet()
}
