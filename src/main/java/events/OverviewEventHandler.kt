/*
 * Handles the overview fragment's actions, with the kind number chosen at construction deciding
 * what the argument is and what happens. Kinds 0 and 1 drive refreshing, kind 2 tears down view
 * references, and any other kind navigates from a clicked event or filter preset.
 * OverviewAdapterFactory creates kind 3 for the adapter's onFilterSelected.
 */
package events

import analytics.AnalyticsEvent
import app.core.OpenEventDirections
import databinding.FragmentEventsOverviewBinding
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import profile.ProfileUtils
import tracking.BooleanParam

class OverviewEventHandler(
    val fragment: EventsOverviewFragment,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // The argument is only cast, so anything other than an Event throws before the
                // refresh.
                p1 as Event
                fragment.viewModel.refresh()
            }
            1 -> {
                p1 as Boolean
                // The Boolean is written straight to the swipe indicator, so the same handler both
                // shows and hides it.
                fragment.binding.swipeRefresh.isRefreshing = p1
            }
            2 -> {
                // Teardown detaches the header listener and clears the fragment's adapter, notice
                // and the list's adapter, so no list or view stays referenced once the view is
                // gone.
                p1 as FragmentEventsOverviewBinding
                p1.header.removeListener(fragment)
                fragment.adapter = null
                fragment.notice = null
                p1.recyclerView.adapter = null
            }
            else -> {
                when (p1) {
                    is Event -> {
                        fragment.viewModel.analyticsTracker.analytics.log(
                            AnalyticsEvent(
                                "event_overview_click_event",
                                BooleanParam(p1.id, p1.name)
                            )
                        )

                        ProfileUtils.navigateSafe(
                            fragment.apiClient,
                            OpenEventDirections(p1.id)
                        )
                    }
                    is EventFilterPreset -> {
                        // A preset opens the filtered events screen.
                        ProfileUtils.navigateSafe(fragment.apiClient, DbUtil.eventsDirections(p1, 6))
                    }
                }
                // Arguments of any other type are ignored.
                Unit
            }
        }
    }
}
