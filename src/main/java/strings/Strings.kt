package strings

/** Kotlin's string concatenation in its compiled form. */
object Strings {
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
