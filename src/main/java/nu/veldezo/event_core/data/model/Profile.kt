package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

/** The signed-in user's profile as the API sends it. */
data class Profile(
    @JvmField val id: Long,
    @Json(name = "event_settings") val eventSettings: EventSettings? = null,
    val suppressPrompt: Boolean = false,
    val participant: Participant? = null,
    val imageUrl: String? = null,
    /** The code others enter to follow this profile (settings' pin code screen). */
    val pinCode: String? = null,
    // The fields of the settings' edit-profile screens (keys as ProfileRepository.updateProfile sends them)
    val name: String? = null,
    val email: String? = null,
    /** A nu.veldezo.shared.data.model.Gender name. */
    val gender: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    /** ISO date, yyyy-MM-dd. */
    @Json(name = "date_of_birth") val dateOfBirth: String? = null,
    @Json(name = "start_number") val startNumber: String? = null,
    @Json(name = "is_private") val isPrivate: Boolean = false,
    val newsletter: Boolean = false,
    val isPublic: Boolean = false,
    /** Whether this is the signed-in user's own profile. */
    val isMe: Boolean = false,
    /** The profile's link, shown and shared as a QR code (scanned by the QR screen). */
    val link: String? = null,
    /** The date shown with the profile's QR code in the event. */
    val date: String? = null,
    // The stored row's columns (table profile, as app.data.local.ProfileQuery reads it)
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "following_count") val followingCount: Int = 0,
    @Json(name = "followers_count") val followersCount: Int = 0,
) {
    /** The stored row in the column order ProfileQuery reads (the day as ISO text, the gender by name). */
    constructor(
        id: Long, firstName: String?, lastName: String?, dateOfBirth: LocalDate?, email: String?, country: String?,
        pinCode: String?, gender: Gender?, avatarUrl: String?, isPrivate: Boolean, newsletter: Boolean,
        eventSettings: EventSettings?, participant: Participant?, followingCount: Int, followersCount: Int
    ) : this(
        id, eventSettings, participant = participant, imageUrl = avatarUrl, pinCode = pinCode, email = email,
        gender = gender?.name, countryCode = country, dateOfBirth = dateOfBirth?.toString(), isPrivate = isPrivate,
        newsletter = newsletter, firstName = firstName, lastName = lastName, followingCount = followingCount,
        followersCount = followersCount
    )

    /** The profile picture (the API's imageUrl). */
    val avatarUrl: String? get() = imageUrl
}
