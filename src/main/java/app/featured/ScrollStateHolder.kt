package app.featured

/** A holder of a nested, scrolling row. */
interface ScrollStateHolder {
    fun boundPosition(): Int

    fun scrollLayoutManager(): ScrollLayoutManager
}
