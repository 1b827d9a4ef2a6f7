package collections

/** The values one key of a KeyIndexMap holds, in arrival order. */
class ObjectBucket(capacity: Int) {
    val items = ArrayList<Any?>(capacity)

    fun add(item: Any?) = items.add(item)
}
