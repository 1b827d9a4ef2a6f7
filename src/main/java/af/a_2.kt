package af

/** Room's StringUtil under its obfuscated name: [w] is newStringBuilder with the query's start. */
object a_2 {
    @JvmStatic
    fun w(start: String): StringBuilder = StringBuilder(start)
}
