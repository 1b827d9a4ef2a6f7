package app.source

/** A source of a value that changes: [getCurrent] gives it now. */
fun interface ValueSource {
    fun getCurrent(): Any?
}
