package nu.veldezo.event_core.data.model

/** A profile's settings for the selected event. */
data class EventSettings(val role: ProfileRole? = null, val hidePrompt: Boolean = false)
