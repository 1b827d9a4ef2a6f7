package app.failure

/** Stand-in for the Close chat SDK's failure handler (not served; [kind] 25 is CloseFragment's): logs the failure. */
class FailureHandler(val arity: Int, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(failure: Throwable) = vl.a_2.a.d(failure)
}
