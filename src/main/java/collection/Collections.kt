package collection

/** A read-only list of the one [element] (kotlin's listOf(element), java.util.Collections.singletonList). */
fun <T> singletonListOf(element: T): List<T> = listOf(element)
