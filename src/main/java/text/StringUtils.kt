package text

/** Kotlin's CharSequence.isBlank under its compiled name. */
object StringUtils {
    fun isBlank(s: CharSequence): Boolean = s.isBlank()
}
