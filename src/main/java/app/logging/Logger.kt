package app.logging

object Logger {
    fun log(message: String) = vl.a_2.a.c(message)

    fun logException(e: Throwable) = vl.a_2.a.d(e)
}
