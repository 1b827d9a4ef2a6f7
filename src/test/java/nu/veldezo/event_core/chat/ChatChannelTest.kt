/*
 * Tests the chat integration against a local chat server. The first test seeds two channels and
 * their messages, asks CloseChannelController to open the message view, and builds the started
 * activity. It then checks the texts shown, the services started, and the transition timestamp set
 * on pause. The second test builds an EventViewModel on a headless fragment and runs
 * CloseRegistrationHandler in two modes. It checks which channel ids reach the server and the
 * stored registration flag.
 */
package nu.veldezo.event_core.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import apiserver.ApiServer
import app.event.CloseRegistrationHandler
import app.event.EventViewModel
import app.prefs.PreferenceStore
import channel.ChannelErrorCallback
import chatserver.ChatServer
import closechannel.ChannelCallback
import com.thecloseapp.close.channel.sdk.ChannelMessagesActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.idleUntil
import org.junit.After
import com.google.android.gms.internal.measurement.x1_2
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.starlightideas.close.application.BackgroundService
import com.starlightideas.close.application.QueueRunnerService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatChannelTest {
    private val server = ChatServer()

    @After fun stop() = server.stop()

    /**
     * Gathers TextView texts depth-first in view order; EditText and Button are TextView
     * subclasses, so their branch must come first to keep inputs and button labels out of the
     * message list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.EditText, is android.widget.Button -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The timeline's "open chat" (TimelineFragment.openLastCloseChannel) opens the latest channel, which shows its messages. */
    @Test fun timelineOpensLatestChannelWithItsMessages() {
        val activity = nu.veldezo.event_core.startedMainActivity()
        PreferenceStore.defaultPreferences.edit().putString("close_base_url", server.start()).apply()
        // Only chat 4, the second channel, gets messages, so two texts on screen show that the
        // later channel was opened.
        server.channels += listOf(mapOf("id" to "event-7", "chatId" to 3L), mapOf("id" to "event-9", "chatId" to 4L))
        server.messages[4L] = mutableListOf(mapOf("uuid" to "a", "message" to "Start in 10 minutes"), mapOf("uuid" to "b", "message" to "Good luck!"))

        CloseChannelController.getInstance(activity.application)
            .openChannelMessagesView(activity, null, ChannelCallback(12), ChannelErrorCallback(3))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ChannelMessagesActivity::class.java.name, intent.component!!.className)
        // Robolectric records the started intent instead of launching it, so the messages activity
        // is built from that intent here.
        val screen = Robolectric.buildActivity(ChannelMessagesActivity::class.java, intent).setup()
        val chat = screen.get()
        val root = chat.findViewById<View>(android.R.id.content)
        idleUntil { texts(root).size == 2 }
        assertEquals(listOf("Start in 10 minutes", "Good luck!"), texts(root))
        // Shown, the chat (a CloseFragment) starts the SDK's queue runner and background services; left, it starts the transition timer.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // generateSequence stops at the first null, so this drains every recorded service start,
        // in start order.
        val started = generateSequence { shadowOf(chat.application).nextStartedService?.component?.className }.toList()
        assertEquals(listOf(QueueRunnerService::class.java.name, BackgroundService::class.java.name), started)
        // Still null while the chat is shown; only the pause below sets it.
        assertEquals(null, CloseChannelController.getInstance(chat).fragmentTransitionStartedAt)
        screen.pause()
        assertTrue(CloseChannelController.getInstance(chat).fragmentTransitionStartedAt != null)
    }

    /**
     * Once the SDK has registered the user (CloseRegistrationHandler mode 0), the event's channel is added for a user
     * with no channels, and the registration is remembered; a user who already has channels gets none added.
     */
    @Test fun registeredUserWithoutChannelsGetsTheEventChannel() {
        val api = ApiServer()
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", api.start()).putString("close_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        val fragment = Fragment()
        // Added by tag with no container, the fragment serves only as the ViewModelStoreOwner for
        // EventViewModel.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(fragment, "timeline").commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, x1_2.n(fragment, fragment.defaultViewModelProviderFactory), fragment.defaultViewModelCreationExtras)[EventViewModel::class.java]
        val event = Event(7L, "City Marathon", closeChannelKey = "city-marathon")

        // Mode 0 takes the registered user's id; mode 1 below takes the user's channel list.
        CloseRegistrationHandler(viewModel, event, Profile(5L), 0).invoke("close-user-1")
        idleUntil { server.channels.isNotEmpty() }
        assertEquals(listOf("city-marathon"), server.channels.map { it["id"] })
        assertEquals(true, PreferenceStore.defaultPreferences.getBoolean("has_registered_close_user", false))

        // Given the server's non-empty list, the user already has a channel, so night-run must not
        // be added.
        CloseRegistrationHandler(viewModel, Event(8L, "Night Run", closeChannelKey = "night-run"), Profile(5L), 1).invoke(server.channels.toList())
        // There is no change to wait for, so a fixed pause gives any stray request time to arrive
        // before the list is checked.
        Thread.sleep(200)
        assertEquals(listOf("city-marathon"), server.channels.map { it["id"] })
        api.stop()
    }
}
