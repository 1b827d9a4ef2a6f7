package lazyvalue

/** Holds a value made on first use; [resolve] gives it. */
interface LazyValueHolder {
    fun resolve(): Any?
}
