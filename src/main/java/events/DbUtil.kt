package events

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.EventFilterPreset

/** The overview's ways out to the events: 6 the events list (with [preset] when given), 3 the event search. */
object DbUtil {
    @JvmStatic
    fun eventsDirections(preset: EventFilterPreset?, destination: Int): NavDirections = object : NavDirections {
        override val actionId = if (destination == 3) R.id.action_search_events else R.id.action_events_list

        override val arguments = Bundle().apply { if (preset != null) putSerializable("preset", preset) }
    }
}
