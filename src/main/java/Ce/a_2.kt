package Ce

/** Kotlin's Function0 under its relocated name: e() is its invoke(). */
interface a_2<out R> : () -> R {
    fun e(): R

    override fun invoke(): R = e()
}
