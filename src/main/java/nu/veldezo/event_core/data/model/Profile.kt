package nu.veldezo.event_core.data.model

/** The signed-in user's profile as the API sends it. */
data class Profile(
    @JvmField val id: Long,
    val eventSettings: EventSettings? = null,
    val suppressPrompt: Boolean = false,
    val participant: Participant? = null,
    val imageUrl: String? = null,
    /** The code others enter to follow this profile (settings' pin code screen). */
    val pinCode: String? = null,
    val isPublic: Boolean = false,
    /** Whether this is the signed-in user's own profile. */
    val isMe: Boolean = false,
) {
    /** The profile picture (the API's imageUrl). */
    val avatarUrl: String? get() = imageUrl
}
