package app.logging

object Logger {
    /** Timber's logger (Timber.Forest). */
    val Forest = timber.log.Timber.Forest

    /** The logger itself (callers write Logger.instance). */
    val instance: Logger get() = this

    fun log(message: String) = vl.a_2.a.c(message)

    fun logException(e: Throwable) = vl.a_2.a.d(e)
}
