package functions

/** Kotlin's Function0 in the form the merged factories implement it: [create] is its invoke. */
interface Producer : () -> Any? {
    fun create(): Any?

    override fun invoke(): Any? = create()
}
