package oe

/** kotlin.collections' removeAll(predicate) of a mutable list under its obfuscated name. */
object t_2 {
    fun <T> X(predicate: (T) -> Boolean, list: MutableList<T>): Boolean = list.removeAll(predicate)
}
