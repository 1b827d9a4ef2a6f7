package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** A profile's settings for the selected event. */
data class EventSettings(
    val role: ProfileRole? = null,
    val hidePrompt: Boolean = false,
    @Json(name = "general_updates") val generalUpdates: Boolean? = null,
    @Json(name = "live_tracking_updates") val liveTrackingUpdates: Boolean? = null,
    val newsletter: Boolean? = null,
    /** The key of the identifier the event asks of the device (none: the event asks for none). */
    @Json(name = "identifier_key") val identifierKey: String? = null,
    /** How far the intro went for the event (androidx.lifecycle.J_2 kind 15 sets it); none: not shown yet. */
    val onboarded: OnboardingPart? = null,
)
