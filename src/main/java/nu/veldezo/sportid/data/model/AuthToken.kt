package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json

/** The sign-in token: the bearer value that signed-in requests carry, and the value that renews it. */
data class AuthToken(val value: String, @Json(name = "refresh_token") val refreshToken: String? = null)
