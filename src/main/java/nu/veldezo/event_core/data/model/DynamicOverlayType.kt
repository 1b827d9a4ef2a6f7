package nu.veldezo.event_core.data.model

/** The kind of overlay the event's selfies get, by the name the API gives it (column selfie_overlay_type). */
data class DynamicOverlayType(val value: String)
