package app.item

/** Holds one item. */
interface ItemHolder {
    val item: Any?
}
