/*
 * Lays out the profile setup's pager when a profile arrives. The value is only cast to Profile,
 * and the target must be a ProfileSetupFragment whose binding exists. The first call builds the
 * adapter of the seven setup pages, sets the indicator's count from it and restores the view
 * model's page. Later calls find the adapter already set and return.
 */
package observation

import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import profilesetup.ProfileSetupPagerAdapter

/** A value observer; [kind] 18: once the profile is known, the profile setup lays out its pages (once per view). */
class ValueObserver(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as Profile
        val fragment = target as ProfileSetupFragment
        val pager = fragment.binding.vpProfileSetup
        // Without this check, every profile update would rebuild the pages and reset the page
        // shown.
        if (pager.adapter != null) return
        fragment.pagerAdapter = ProfileSetupPagerAdapter(
            fragment,
            listOf(
                ProfileSetupNotificationsFragment::class.java,
                ProfileSetupLiveTrackingFragment::class.java,
                ProfileSetupGpsFragment::class.java,
                ProfileSetupPrivacyFragment::class.java,
                ProfileSetupShareProfileFragment::class.java,
                ProfileSetupImageFragment::class.java,
                ProfileSetupStartNumberFragment::class.java,
            ),
        )
        pager.adapter = fragment.pagerAdapter
        fragment.binding.pvIndicator.count = fragment.pagerAdapter.pages.size
        // With no saved page it starts at page 0, and false jumps there without a scroll
        // animation.
        pager.setCurrentItem(fragment.viewModel.currentPage.value ?: 0, false)
    }
}
