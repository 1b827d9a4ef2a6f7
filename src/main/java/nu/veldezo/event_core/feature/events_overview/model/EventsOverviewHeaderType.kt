package nu.veldezo.event_core.feature.events_overview.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** A section title of the events overview; those with an arrow open the events list with their preset. */
enum class EventsOverviewHeaderType(@StringRes val titleRes: Int, val showArrow: Boolean) {
    SPORTS(R.string.events_overview_sports, false),
    TODAY(R.string.events_overview_today, true),
    UPCOMING(R.string.events_overview_upcoming, true),
    FINISHED(R.string.events_overview_finished, true),
}
