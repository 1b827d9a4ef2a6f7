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
    val name: String? = null,
    /** The start number claimed for the event (profile setup, start-number sheet). */
    val startNumber: String? = null,
    /** The profile's link, shown and shared as a QR code (scanned by the QR screen). */
    val link: String? = null
)
