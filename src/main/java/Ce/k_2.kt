package Ce

/** Kotlin's Function1 under its relocated name. */
interface k_2<in P, out R> : (P) -> R
