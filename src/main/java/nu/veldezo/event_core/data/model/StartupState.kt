package nu.veldezo.event_core.data.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/** What the app opens on; the API sends it with a "type" label. */
sealed class StartupState {
    /** The selected event's own app. */
    data class EventApp(val event: Event) : StartupState()

    /** No event (or an unknown one) selected: the list to pick one from. */
    data class EventList(val events: List<Event> = emptyList()) : StartupState()

    companion object {
        val jsonAdapterFactory: PolymorphicJsonAdapterFactory<StartupState> =
            PolymorphicJsonAdapterFactory.of(StartupState::class.java, "type")
                .withSubtype(EventApp::class.java, "event_app")
                .withSubtype(EventList::class.java, "event_list")
    }
}
