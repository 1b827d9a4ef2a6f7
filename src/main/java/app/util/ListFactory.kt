package app.util

/** [single] is Kotlin's listOf(element). */
object ListFactory {
    fun <T> single(element: T): List<T> = listOf(element)
}
