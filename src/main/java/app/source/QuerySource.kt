package app.source

/** Runs a query and gives its result. */
fun interface QuerySource {
    fun run(query: Any?): Any?
}
