package ui

import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** The timeline fragment's listeners without arguments; [kind] picks which. */
class TimelineCallback(val fragment: TimelineFragment, val kind: Int) : Ce.a_2<Unit> {
    override fun e() {
        when (kind) {
            // No onboarding part to show: no tour.
            0 -> fragment.timelineViewModel.endTour()
            // The profile header's sign-in (the sign-in module's log-in screen) and settings.
            1 -> fragment.startActivity(android.content.Intent(fragment.requireContext(), nu.veldezo.sportid.login.LoginActivity::class.java))
            2 -> fragment.navController.navigate(nu.veldezo.event_core.R.id.settingsFragment)
            // The "no updates" row's button turns the race updates on.
            3 -> fragment.setRaceUpdates(true)
            // The load-more row: the timeline again.
            4 -> fragment.handleRetry()
            // The newsletter and sign-up rows, the lap row's item and navigation.
            5 -> fragment.navController.navigate(nu.veldezo.event_core.R.id.onboardingCreateProfileFragment)
            6 -> fragment.navController.navigate(nu.veldezo.event_core.R.id.action_global_trackingMapFragment)
            7 -> fragment.navController.navigate(nu.veldezo.event_core.R.id.action_global_trackingMapFragment)
            else -> fragment.reload()
        }
    }
}
