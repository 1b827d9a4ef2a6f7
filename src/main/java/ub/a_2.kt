package ub

/** Merged callback; kind 20 logs a failed Close channel properties registration. */
class a_2(private val kind: Int) : (Exception) -> Unit {
    override fun invoke(error: Exception) = vl.a_2.a.d(error)
}
