package K6

/** kotlin.collections' listOf(element) under its obfuscated name (coil3's component registry lists). */
object Y_2 {
    fun <T> A(element: T): List<T> = listOf(element)
}
