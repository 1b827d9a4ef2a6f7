package pager

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment

/** A pager's page listener; [kind] 6: the profile setup keeps the page shown, and whether it is the last. */
class PageChangeCallback(val kind: Int, val target: Any?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val fragment = target as ProfileSetupFragment
        fragment.viewModel.setCurrentPage(position)
        fragment.viewModel.setLastPage(position == fragment.pagerAdapter.pages.count() - 1)
    }
}
