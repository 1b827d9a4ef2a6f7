/*
 * Robolectric tests for how MainActivity decides where to start: the event list, or a chosen
 * event's app. Each test gives launch extras through open, which builds the activity from an
 * Intent and waits on a condition, by default until a startup state is set. A local ApiServer
 * serves two events, and the tests check the resulting startup state, the selected event id, and
 * side effects such as the channel properties, the push token and the notifications sync.
 */
package nu.veldezo.event_core.startup

import android.content.Intent
import android.net.Uri
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupFlowTest {
    private val server = ApiServer()
    /**
     * The expected values, matching the two event maps the server serves.
     */
    private val marathon = Event(7, "City Marathon", closeChannelKey = "city")
    private val trail = Event(8, "Trail Run")

    @Before fun startServer() {
        server.events[7L] = mapOf("id" to 7L, "name" to "City Marathon", "closeChannelKey" to "city")
        server.events[8L] = mapOf("id" to 8L, "name" to "Trail Run")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
    }

    @After fun stopServer() = server.stop()

    /**
     * until receives the activity itself, so a test can wait on any state it exposes.
     */
    private fun open(extras: Intent.() -> Unit = {}, until: (MainActivity) -> Boolean = { it.startupState != null }): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply(extras)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { until(activity) }
        return activity
    }

    @Test fun withNothingSelectedTheAppOpensOnTheEventList() {
        // With no event selected, both events are listed in id order and nothing is selected.
        assertEquals(StartupState.EventList(listOf(marathon, trail)), open().startupState)
        assertEquals(null, PreferenceStore.getSelectedEventId())
    }

    @Test fun aDeepLinkOpensItsEventAndSelectsIt() {
        // The deep link's event_id query value picks the event, which is then stored as selected.
        val activity = open({ putExtra("extra_deep_link", Uri.parse("veldezo://open?event_id=7")) })
        assertEquals(StartupState.EventApp(marathon), activity.startupState)
        assertEquals(7L, PreferenceStore.getSelectedEventId())
        // Kept as JSON for the view model to restore.
        val saved = activity.startupViewModel.handle.get<String>("startup_state")!!
        // The saved state is JSON that Moshi parses back into an equal startup state.
        assertEquals(activity.startupState, c2_2.moshi.adapter(StartupState::class.java).fromJson(saved))
    }

    @Test fun anEventIdExtraOpensItsEvent() {
        // The event_id extra is given as a string, which is parsed as the id 8.
        assertEquals(StartupState.EventApp(trail), open({ putExtra("event_id", "8") }).startupState)
        assertEquals(8L, PreferenceStore.getSelectedEventId())
    }

    @Test fun rejectedIdsKeepTheSelectedEvent() {
        PreferenceStore.setSelectedEventId(8L)
        val activity = open({
            // A negative id in the deep link and a non-numeric event_id extra must both be
            // rejected.
            putExtra("extra_deep_link", Uri.parse("veldezo://open?event_id=-1"))
            putExtra("event_id", "abc")
        })
        // With both ids rejected, the stored selection 8 still decides the start.
        assertEquals(StartupState.EventApp(trail), activity.startupState)
        assertEquals(8L, PreferenceStore.getSelectedEventId())
    }

    @Test fun anUnknownEventOpensTheEventList() {
        // An id the server does not know leads to the event list instead of an event app.
        assertEquals(StartupState.EventList(listOf(marathon, trail)), open({ putExtra("event_id", "99") }).startupState)
    }

    @Test fun aSignedInUserIsRegisteredOnTheEventsCloseChannel() {
        // The properties are cleared first, since the controller instance is shared and earlier
        // tests may have set values.
        val close = CloseChannelController.getInstance(RuntimeEnvironment.getApplication()).apply { channelProperties.clear() }
        // The stored token is JSON with value abc, so the app calls the server as Bearer abc.
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        server.profiles["Bearer abc"] = mapOf(
            "id" to 5L, "event_settings" to mapOf("role" to "SUPPORTER"),
            "participant" to mapOf("id" to 11L, "race" to mapOf("id" to 2L, "name" to "10K"))
        )
        c2_2.defaultPreferences.edit().putString("push_token", "tok").apply()
        val activity = open({ putExtra("event_id", "7") }) {
            // Waits until both the profile property and the device's unique identifier are set,
            // since they are written separately.
            close.channelProperties["profile_id"] == "5" && c2_2.f.getString("unique_identifier", null) != null
        }
        // The role is sent in lower case, and the race name is taken from the participant's race.
        assertEquals(mapOf("profile_id" to "5", "role" to "supporter", "race_name" to "10K"), close.channelProperties)
        assertEquals("true", activity.startupViewModel.analyticsTracker.tracker.userProperties["signed_in"])
        // The stored push token is sent to the server.
        assertEquals("tok", server.pushTokens.first()["token"])
    }

    @Test fun aNotificationActionSyncsItsEventsNotifications() {
        server.notifications[7L] = listOf(mapOf("title" to "Start in 5 minutes"))
        val activity = open({
            putExtra("notification_action", "open")
            putExtra("event_id", "7")
        }) { it.startupViewModel.notificationsRepository.notifications[7L] != null }
        assertEquals("Start in 5 minutes", activity.startupViewModel.notificationsRepository.notifications[7L]!!.single()["title"])
        // The action from the extra is also published as the view model's notification action.
        assertEquals(NotificationAction("open"), activity.startupViewModel.notifications.value)
    }
}
