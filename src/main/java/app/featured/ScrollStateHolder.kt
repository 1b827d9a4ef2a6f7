package app.featured

/** A holder of a nested, scrolling row. */
interface ScrollStateHolder {
    fun boundPosition(): Int

    fun scrollLayoutManager(): ScrollLayoutManager

    /** The nested row's layout, whose state the adapters keep while the holder is recycled. */
    val layoutManager: ScrollLayoutManager
}
