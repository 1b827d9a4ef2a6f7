package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Opens an event: its timeline, with the event as the argument "event_id" EventViewModel reads. */
data class OpenEventDirections(val eventId: Long) : NavDirections {
    override val actionId: Int get() = R.id.action_open_event

    override val arguments: Bundle get() = Bundle().apply { putLong("event_id", eventId) }
}
