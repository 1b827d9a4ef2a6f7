/*
 * Checks that tapping a social link on the explore screen is tracked with the event and then
 * opened. A local API server supplies event 7's contacts. The activity is started and navigated to
 * the explore destination. The first link row is laid out and clicked. The test then compares the
 * last event held by the app's Analytics with the expected one and checks that a view intent was
 * started.
 */
package nu.veldezo.event_core.callbacks

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.di.ApplicationComponent
import app.prefs.PreferenceStore
import app.tracking.AnalyticsEvent
import analytics.AnalyticsProperties
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import nu.veldezo.event_core.R
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.shared.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreLinkTest {
    /**
     * start() gives the server's base URL, stored as api_base_url while the field is built, before
     * any activity exists.
     */
    private val server = ApiServer().apply {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stopServer() = server.stop()

    /** A tapped social link of the explore screen is tracked with the event, then opened. */
    @Test fun aSocialLinkIsTrackedThenOpened() {
        server.contacts[7L] = mapOf("id" to 7L, "social_links" to listOf(mapOf("name" to "Instagram", "url" to "https://example.org/ig")))
        val activity = startedMainActivity()
        // Event 7 matches the contacts entry above and the "7" expected as event_id in the tracked
        // properties.
        PreferenceStore.setSelectedEventId(7L)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.exploreFragment)
        var row: TextView? = null
        idleUntil {
            val list = host.childFragmentManager.fragments.lastOrNull()?.view?.findViewById<RecyclerView>(R.id.list_social_links)
            // measure(0, 0) passes UNSPECIFIED specs, and the layout gives the list real bounds so
            // it creates its rows; until then getChildAt(0) stays null.
            list?.run { measure(0, 0); layout(0, 0, 1000, 2000) }
            row = list?.getChildAt(0) as TextView?
            row != null
        }
        row!!.performClick()
        val component = (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent
        // event_name is expected null because the server is given no event 7.
        val params = mapOf("social_name" to "Instagram", "event_id" to "7", "event_name" to null)
        assertEquals(AnalyticsEvent("explore_click_social", AnalyticsProperties(params)),
            component.provideAnalyticsEndpointsProvider.get<Analytics>().events.last())
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }
}
