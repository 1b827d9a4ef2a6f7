package strings

/** Joins the parts and ends them with [suffix]: join('.', "Can't open ", uri) is "Can't open <uri>.". */
object TextJoiner {
    fun join(suffix: Char, vararg parts: String?): String = parts.joinToString("") { it.toString() } + suffix
}
