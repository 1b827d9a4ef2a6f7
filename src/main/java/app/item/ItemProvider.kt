package app.item

/** Gives an item when asked. */
fun interface ItemProvider {
    fun provide(): Any?
}
