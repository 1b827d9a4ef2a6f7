package app.logging

object Logger {
    /** The logger itself (callers write Logger.instance). */
    val instance: Logger get() = this

    fun log(message: String) = vl.a_2.a.c(message)
}
