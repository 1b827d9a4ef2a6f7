/*
 * Turns clicks inside the overview list into calls to the adapter's onFilterSelected. Each
 * instance is fixed to one kind at creation in OverviewAdapter.onCreateViewHolder, and that kind
 * decides how the untyped argument is cast and what is passed on. A wrong argument type for the
 * kind throws a ClassCastException.
 */
package events

import countries.Country
import items.ShowAllItem
import kotlin.NoWhenBranchMatchedException
import nu.veldezo.event_core.data.model.CountryPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.FinishedPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportPreset
import nu.veldezo.event_core.data.model.TodayPreset
import nu.veldezo.event_core.data.model.UpcomingPreset
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

class OverviewClickHandler(
    val adapter: OverviewAdapter,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For headers the argument is an adapter position, used to read the header item
                // from the current list.
                val position = p1 as Int
                val item = adapter.currentList[position] as EventsOverviewHeaderType
                val preset: EventFilterPreset? = when (item) {
                    // The SPORTS header has no preset, so clicking it does nothing.
                    EventsOverviewHeaderType.SPORTS -> null
                    EventsOverviewHeaderType.TODAY -> TodayPreset
                    EventsOverviewHeaderType.UPCOMING -> UpcomingPreset
                    EventsOverviewHeaderType.FINISHED -> FinishedPreset
                }
                if (preset != null) adapter.onFilterSelected(preset)
            }
            // An event goes through unchanged and is handled by the receiver's navigation branch.
            1 -> adapter.onFilterSelected(p1 as Event)
            2 -> {
                val showAllItem = p1 as ShowAllItem
                adapter.onFilterSelected(
                    when (showAllItem.category) {
                        EventCategory.TODAY -> TodayPreset
                        EventCategory.UPCOMING -> UpcomingPreset
                        EventCategory.FINISHED -> FinishedPreset
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            // Kinds 3 and 4 act the same; they serve the two sport row holders.
            3 -> adapter.onFilterSelected(SportPreset(p1 as Sport))
            4 -> adapter.onFilterSelected(SportPreset(p1 as Sport))
            else -> {
                // Every other kind, in practice 5 for country rows, expects a Country and filters
                // by its code.
                val country = p1 as Country
                adapter.onFilterSelected(CountryPreset(country.code))
            }
        }
    }
}
