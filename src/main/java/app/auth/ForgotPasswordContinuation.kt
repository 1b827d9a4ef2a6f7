/*
 * Sends the email with a fixed app value either to resendVerificationEmail (caseIndex 0) or, for
 * any other index, to requestPasswordReset.
 */
package app.auth

class ForgotPasswordContinuation(
    @JvmField val authService: AuthService,
    @JvmField val email: String,
    @JvmField val caseIndex: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val service = this.authService.api

        return if (this.caseIndex == 0) {
            val params = mapOf(
                "email" to this.email,
                "app" to "example_race"
            )
            service.resendVerificationEmail(params)
        } else {
            val params2 = mapOf(
                "email" to this.email,
                "app" to "example_race"
            )
            service.requestPasswordReset(params2)
            // Discards the reset result and returns Unit, unlike the resend branch.
            Unit
        }
    }
}
