package app.util

/** Messages built out of line by R8. */
object DialogUtils {
    /** [prefix] + the class name + [suffix]. */
    fun buildClassMessage(modelClass: Class<*>, prefix: StringBuilder, suffix: String): String =
        prefix.append(modelClass.name).append(suffix).toString()
}
