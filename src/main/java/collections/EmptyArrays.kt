package collections

/** Shared empty arrays. */
object EmptyArrays {
    @JvmField
    val emptyObjects = arrayOfNulls<Any>(0)
}
