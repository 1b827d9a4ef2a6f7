package androidx.lifecycle

/** Observer under its R8 name: [a] is its onChanged. */
interface O_2 : Observer<Any?> {
    fun a(o: Any?)

    override fun onChanged(value: Any?) = a(value)
}
