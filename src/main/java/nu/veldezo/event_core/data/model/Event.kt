package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** An event as the API sends it. */
data class Event(
    @JvmField val id: Long,
    val name: String,
    /** The Close channel of the event; null when it has none. */
    val closeChannelKey: String? = null,
    /** Selecting it asks for confirmation first (e.g. a past event). */
    val requiresConfirmation: Boolean = false,
    /** Where the event is held (the weather's location); null when unknown. */
    val latitude: Double? = null,
    val longitude: Double? = null,
    /** When it starts (ISO local date-time); null when not known. */
    val startDate: String? = null,
    /** The intro images and texts of the timeline and of tracking/the route map (the image overlay). */
    val timelineImage: String? = null,
    val timelineTitle: String? = null,
    val timelineText: String? = null,
    val mapImage: String? = null,
    val trackingTitle: String? = null,
    val trackingText: String? = null,
    /** The user marked it as a favourite (saved events). */
    @Json(name = "is_favorite") val isFavorite: Boolean = false,
    /** The sports held at the event; null when not sent. */
    val sports: List<Sport>? = null
)
