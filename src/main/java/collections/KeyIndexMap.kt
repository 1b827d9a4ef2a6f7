package collections

/**
 * A fixed-size map of keys to values in two arrays (open addressing): [indexFor] gives a key's slot, or the
 * inverse of the free slot it goes in when it is absent.
 */
class KeyIndexMap(capacity: Int) {
    val keys = arrayOfNulls<Any>(maxOf(capacity, 1))
    val values = arrayOfNulls<Any>(keys.size)

    fun indexFor(key: Any): Int {
        var index = (key.hashCode() and Int.MAX_VALUE) % keys.size
        repeat(keys.size) {
            val stored = keys[index] ?: return index.inv()
            if (stored == key) return index
            index = (index + 1) % keys.size
        }
        throw IllegalStateException("KeyIndexMap is full")
    }
}
