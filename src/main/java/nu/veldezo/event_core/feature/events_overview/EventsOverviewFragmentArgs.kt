package nu.veldezo.event_core.feature.events_overview

import android.os.Bundle

/** The overview's navigation arguments (as Safe Args writes them): the sports the app supports (all when empty). */
data class EventsOverviewFragmentArgs(val supportSports: List<Any> = emptyList()) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?): EventsOverviewFragmentArgs =
            EventsOverviewFragmentArgs(bundle?.getStringArray("supportSports")?.toList().orEmpty())
    }
}
