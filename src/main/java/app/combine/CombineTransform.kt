package app.combine

/** The transform of a combine of two flows; kind 3 pairs their latest values. */
class CombineTransform(val kind: Int, val continuation: Any?, val arity: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        3 -> Pair(first, second)
        else -> Pair(first, second)
    }
}
