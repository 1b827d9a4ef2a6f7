package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json

/** A SportID account as the server returns it. */
data class User(
    val id: Long,
    val email: String,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null
)
