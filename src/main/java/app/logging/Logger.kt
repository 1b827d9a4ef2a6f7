package app.logging

object Logger {
    fun log(message: String) = vl.a_2.a.c(message)
}
