/*
 * Builds one of two objects for the events overview fragment, chosen by kind. Kind 0 creates the
 * overview list adapter wired to the fragment's callbacks, and any other kind creates a notice
 * asking for location permission, anchored to the fragment's coordinator.
 */
package events

import notices.NoticeFactory
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class OverviewAdapterFactory(
    val fragment: EventsOverviewFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // The return type is Any, so callers must cast to the object their kind produces.
        return if (kind == 0) {
            fragment.args
            // Filter and event clicks go to OverviewEventHandler kind 3, the navigation branch.
            OverviewAdapter(
                supportSports = fragment.args.supportSports,
                onFilterSelected = OverviewEventHandler(fragment, 3),
                onHeaderClick = fragment::showAllCountries,
                onFavoriteToggle = fragment::toggleFavoriteEvent,
                onSignUpClick = fragment.viewModel::onSignUpClicked
            )
        } else {
            // The drawable is force-unwrapped, so a missing resource throws here; the message is
            // set to empty after creation.
            NoticeFactory.create(
                fragment.binding.coordinator,
                fragment.requireContext().getDrawable(R.drawable.ic_sealed_notice)!!,
                fragment.requireContext().getColor(R.color.notice),
                fragment.getString(R.string.location_permission_required),
                ""
            ).also { it.setMessage("") }
        }
    }
}
