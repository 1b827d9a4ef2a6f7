/*
 * Robolectric tests drive MainActivity as the navigation host against an ApiServer that serves one
 * event three days ahead and a profile. They cover Back navigation, surviving an activity recreate
 * while a screen inside a nested graph is shown, and the circuit breaker dialog that appears when
 * the server is marked unavailable. Navigation settles asynchronously, so each step is followed by
 * idleUntil or waitFor, which poll the destination or the fragments before anything is asserted.
 * The host and destination extensions give any MainActivity's NavHostFragment and current
 * destination id.
 */
package nu.veldezo.event_core.mainhost

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.dropDefaultFactory
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.TimelineCallback
import java.time.LocalDate

/** MainActivity as the app's navigation host: Back, recreating, and the circuit breaker in front of the start. */
@RunWith(RobolectricTestRunner::class)
class MainHostTest {
    private val server = ApiServer().apply {
        // The start date is today plus three days, so the event is always in the future whenever
        // the test runs.
        events[1L] = mapOf("id" to 1L, "name" to "City Run", "startDate" to "${LocalDate.now().plusDays(3)}T09:00:00")
        profiles[""] = mapOf("id" to 5, "name" to "Ann Lee")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    /**
     * The server is stopped after each test so that every instance starts its own.
     */
    @After fun stop() = server.stop()

    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * This is null until a graph has been set.
     */
    private val MainActivity.destination get() = host.navController.currentDestination?.id

    /** The overview's "all events" opens the events list; Back goes back to the overview and the app stays open. */
    @Test fun backGoesBackToTheScreenBefore() {
        val activity = startedMainActivity()
        // waitFor gives null until the button exists, and !! fails the test if it never appears.
        waitFor { activity.findViewById<View>(R.id.button_all_events) }!!.performClick()
        idleUntil { activity.destination == R.id.eventsListFragment }
        assertEquals(R.id.eventsListFragment, activity.destination)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.destination == R.id.eventsOverviewFragment }
        assertEquals(R.id.eventsOverviewFragment, activity.destination)
        // Back has to pop to the overview and must not finish the activity.
        assertFalse(activity.isFinishing)
    }

    /**
     * Walks the view tree depth-first, collecting every TextView in child order; a view that is
     * neither a group nor a TextView adds nothing.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    /** The timeline's settings (the profile header's callback), then the settings row "Edit profile". */
    private fun openEditProfile(activity: MainActivity) {
        val timeline = waitFor { activity.host.childFragmentManager.primaryNavigationFragment as? TimelineFragment }!!
        // The callback is invoked directly rather than through a tap, and the looper is then idled
        // so the navigation it starts can run.
        TimelineCallback(timeline, 2).e()
        ShadowLooper.idleMainLooper()
        val shown = { activity.host.childFragmentManager.primaryNavigationFragment as Fragment }
        var row: View? = null
        idleUntil {
            val list = shown().view?.findViewById<RecyclerView>(R.id.list_ongoing)
            // The list is measured and laid out on every poll, because Robolectric does no layout
            // and rows appear only once their data arrives.
            list?.run { measure(0, 0); layout(0, 0, 1000, 4000) }
            row = list?.let { texts(it).firstOrNull { text -> text.text == "Edit profile" } }?.let { text ->
                var item: View = text
                // Climbs from the matching TextView to the ancestor that is a direct child of the
                // list, which is the row that takes the click.
                while (item.parent != list) item = item.parent as View
                item
            }
            row != null
        }
        row!!.performClick()
        idleUntil { activity.destination == R.id.settingsEditProfileFragment }
    }

    /** Recreated with Edit profile (its view model scoped to its nested graph) on the back stack, the activity shows it again. */
    @Test fun recreatingWithEditProfileShownKeepsIt() {
        PreferenceStore.setSelectedEventId(1L)
        dropDefaultFactory()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for startup to set a startupState before driving any navigation.
        idleUntil { controller.get().startupState != null }
        openEditProfile(controller.get())
        assertEquals(R.id.settingsEditProfileFragment, controller.get().destination)

        // recreate destroys and rebuilds the activity, which restores the back stack from saved
        // state; controller.get() then returns the new instance.
        controller.recreate()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.settingsEditProfileFragment, activity.destination)
        val editProfile = waitFor { activity.host.childFragmentManager.primaryNavigationFragment as? SettingsEditProfileFragment }!!
        // Being attached to the window shows the restored screen is really displayed, not only
        // held on the back stack.
        assertTrue(editProfile.requireView().isAttachedToWindow)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from Edit profile returns to settingsFragment, the screen it was opened from.
        idleUntil { activity.destination == R.id.settingsFragment }
        assertEquals(R.id.settingsFragment, activity.destination)
    }

    /**
     * The start-up call answered with a server error shows the circuit breaker in front of the start; a retry still
     * failing leaves it, a retry answered with the event leads on to the event's timeline as the start would.
     */
    @Test fun theCircuitBreakerStandsUntilARetrySucceeds() {
        PreferenceStore.setSelectedEventId(1L)
        // This is set before start, so the start-up call fails with a server error.
        server.unavailable = true
        val activity = startedMainActivity()
        val dialog = waitFor { activity.host.childFragmentManager.fragments.firstOrNull { it is CircuitBreakerDialogFragment } }!!
        assertEquals(R.id.circuitBreakerDialogFragment, activity.destination)

        dialog.requireView().findViewById<View>(R.id.tryAgainButton).performClick()
        // Waits for the failed retry's result before checking that the dialog is still the
        // destination.
        idleUntil { activity.startupViewModel.retriedState.value != null }
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.circuitBreakerDialogFragment, activity.destination)

        server.unavailable = false
        dialog.requireView().findViewById<View>(R.id.tryAgainButton).performClick()
        idleUntil { activity.destination == R.id.timelineFragment }
        assertEquals(R.id.timelineFragment, activity.destination)
        assertTrue(activity.startupState is StartupState.EventApp)
        // The dialog can leave after the navigation has happened, so its removal is polled
        // separately.
        idleUntil { activity.host.childFragmentManager.fragments.none { it is CircuitBreakerDialogFragment } }
        assertTrue(activity.host.childFragmentManager.fragments.none { it is CircuitBreakerDialogFragment })
    }

    /** With no event selected, a retry that succeeds leads on to the overview showing the served events. */
    @Test fun aRetryThatSucceedsShowsTheOverviewsEvents() {
        // No event is selected here, so success should lead to the overview rather than to a
        // timeline.
        server.unavailable = true
        val activity = startedMainActivity()
        val dialog = waitFor { activity.host.childFragmentManager.fragments.firstOrNull { it is CircuitBreakerDialogFragment } }!!
        server.unavailable = false
        dialog.requireView().findViewById<View>(R.id.tryAgainButton).performClick()
        // The decor view's texts are polled until they include the served event's name; waitFor
        // gives null if it never appears.
        assertTrue(waitFor { AppScreen.texts(activity.window.decorView).takeIf { "City Run" in it } } != null)
    }
}
