package strings

/** Kotlin's String.substringAfterLast under its compiled name (delimiter first). */
object StringUtils {
    @JvmStatic
    fun substringAfterLast(delimiter: Char, s: String, missingDelimiterValue: String): String =
        s.substringAfterLast(delimiter, missingDelimiterValue)
}
