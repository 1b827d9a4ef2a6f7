/*
 * Registers a user from the form fields, saves the user taken from the returned token response
 * through authService, and returns that response.
 */
package app.auth

import nu.veldezo.shared.data.model.Gender

class RegisterUserContinuation(
    @JvmField val authService: AuthService,
    @JvmField val email: String,
    @JvmField val password: String,
    @JvmField val dateOfBirth: String,
    @JvmField val gender: Gender,
    @JvmField val country: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val service = authService.api

        // Only email and password are trimmed; the other values, including the gender object, go
        // into the map unchanged.
        val registerParams = mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
            "date_of_birth" to dateOfBirth,
            "gender" to gender,
            "country" to country,
            "first_name" to firstName,
            "last_name" to lastName,
            "app" to "example_race"
        )

        val tokenResponse = service.register(registerParams)
        val user = tokenResponse.user

        // If register throws, this save is never reached and nothing is stored.
        authService.saveUser(user)

        return tokenResponse
    }
}
