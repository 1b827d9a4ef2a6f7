package nu.veldezo.event_core.data.model

/** An event's image that the selfie screen lays over a selfie (its address in [url]). */
data class SelfieOverlay(val id: Long, val url: String)
