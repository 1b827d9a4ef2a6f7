package nu.veldezo.event_core.feature.share_result

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The share result's two pages: the event's result card, then the selfie with the route. */
class ShareResultPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ScreenSlideShareResultEventFragment() else ScreenSlideShareResultSelfieFragment()
}
