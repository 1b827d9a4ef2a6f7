package collections

/** Kotlin's empty list under its compiled name. */
object EmptyState {
    val instance: List<Nothing> = emptyList()
}
