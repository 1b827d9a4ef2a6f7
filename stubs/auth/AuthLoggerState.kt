// Stand-in for facebook-login's login logger state (a sign-in service, not rebuilt): nothing is logged here.
package auth

object AuthLoggerState {
    /** The result code of the last logged log-in: none. */
    val code: String? = null
}
