package text

/** Kotlin's string-template helpers under the names the decompiled callers use. */
object StringBuilderFactory {
    /** [prefix] + [value] + [suffix], as a template "prefix${value}suffix" compiles. */
    @JvmStatic
    fun join(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun newStringBuilder(start: String): StringBuilder = StringBuilder(start)
}
