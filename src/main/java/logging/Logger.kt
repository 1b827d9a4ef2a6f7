package logging

/** The app's log. */
object Logger {
    fun log(format: String, vararg args: Any?) = vl.a_2.a.c(format, *args)
}
