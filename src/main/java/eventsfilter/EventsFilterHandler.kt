package eventsfilter

import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/** EventsFilterMapFragment's observers: kind 9 the stored filter (a new filter reloads the map's events). */
class EventsFilterHandler(private val fragment: EventsFilterMapFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        fragment.viewModel.refresh()
    }
}
