package app.query

/** A query and the source it is run against (a [app.source.QuerySource]). */
interface QueryEntity {
    val source: Any?

    fun query(): Any?
}
