package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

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
) {
    /** The profile picture (the API's imageUrl). */
    val avatarUrl: String? get() = imageUrl
}
