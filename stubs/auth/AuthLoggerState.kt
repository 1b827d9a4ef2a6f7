// Stand-in for the Facebook SDK's login logger state (a sign-in service; the SDK is not served): nothing is logged here.
package auth

object AuthLoggerState {
    /** The result code of the last logged log-in: none. */
    val code: String? = null
}
