package logging

/** The app's log. */
object Logger {
    /** The one log (callers write Logger.shared). */
    val shared: Logger get() = this

    /** The same log under the name the merged factories use (applog.AppLog.instance). */
    val instance: Logger get() = this

    fun log(format: String, vararg args: Any?) = vl.a_2.a.c(format, *args)
    fun error(t: Throwable) = vl.a_2.a.d(t)
}
