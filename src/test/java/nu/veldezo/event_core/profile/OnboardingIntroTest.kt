/*
 * A Robolectric test renders the onboarding pager in a ComposeView on a plain ComponentActivity
 * and reads its texts. texts() composes the pager at a given page of three, records its callbacks
 * into a shared list, and idles the main looper 20 times so that composition and layout settle.
 * The test checks the skip and get started labels and that "init" is the first callback recorded.
 */
package nu.veldezo.event_core.profile

import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.ComposeView
import app.onboarding.FirstPage
import app.onboarding.OnboardingPager
import app.onboarding.SecondPage
import app.onboarding.ThirdPage
import nu.veldezo.event_core.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingIntroTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun texts(page: Int, events: MutableList<String>): List<String> {
        val view = ComposeView(activity)
        view.setContent {
            // The page count lambda returns 3, matching the three pages passed in, and the three
            // lambdas record "skip", "init" and "release" in that order.
            OnboardingPager(PagerState(currentPage = page) { 3 }, listOf(FirstPage, SecondPage, ThirdPage), null,
                { events += "skip" }, { events += "init" }, { events += "release" })
        }
        activity.setContentView(LinearLayout(activity).apply { addView(view) })
        // One idle pass may not be enough for composition, so the looper is idled 20 times.
        repeat(20) { ShadowLooper.idleMainLooper() }
        return AppScreen.texts(activity.window.decorView)
    }

    /** The intro offers Skip before its last page and Get Started on it; the player is set up while it shows. */
    @Test fun introOffersSkipThenGetStarted() {
        val events = mutableListOf<String>()
        val first = texts(0, events)
        assertTrue("Skip" in first)
        assertFalse("Get Started" in first)
        assertTrue("Get Started" in texts(2, events))
        // The events list is shared by both renders, so first() is the earliest callback of the
        // first render.
        assertEquals("init", events.first())
    }
}
