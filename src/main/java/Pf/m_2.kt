package Pf

/** Kotlin's SequencesKt under its obfuscated name: [S] is generateSequence. */
object m_2 {
    @JvmStatic
    fun <T : Any> S(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)
}
