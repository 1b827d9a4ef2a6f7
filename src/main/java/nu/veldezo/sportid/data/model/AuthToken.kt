package nu.veldezo.sportid.data.model

/** The sign-in token: the bearer value that signed-in requests carry. */
data class AuthToken(val value: String)
