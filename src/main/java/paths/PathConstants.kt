package paths

/** okio's Path constants under the name the password provider imports. */
object PathConstants {
    @JvmField
    val separator: String = okio.Path.DIRECTORY_SEPARATOR
}
