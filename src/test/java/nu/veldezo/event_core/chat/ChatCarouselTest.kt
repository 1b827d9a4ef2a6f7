package nu.veldezo.event_core.chat

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ChatFragment
import app.prefs.PreferenceStore
import channel.ChannelErrorCallback
import chatserver.ChatServer
import closechannel.ChannelCallback
import com.starlightideas.close.application.QueueRunnerService
import com.thecloseapp.close.channel.sdk.ChannelMessagesActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The open chat: a carousel message shows its cards in the app's carousel row; a message sent shows without reopening. */
@RunWith(RobolectricTestRunner::class)
class ChatCarouselTest {
    private val server = ChatServer()

    @After fun stop() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is EditText, is Button -> emptyList()
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The event's chat opened as the timeline opens it (TimelineFragment.openLastCloseChannel): the chat screen's fragment. */
    private fun openChat(): ChatFragment {
        val activity = startedMainActivity()
        PreferenceStore.defaultPreferences.edit().putString("close_base_url", server.start()).apply()
        server.channels += mapOf("id" to "event-7", "chatId" to 3L)
        CloseChannelController.getInstance(activity.application)
            .openChannelMessagesView(activity, null, ChannelCallback(12), ChannelErrorCallback(3))
        val chat = Robolectric.buildActivity(ChannelMessagesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        return chat.supportFragmentManager.fragments.single() as ChatFragment
    }

    @Test fun aCarouselMessageShowsItsCards() {
        server.messages[3L] = mutableListOf(mapOf("uuid" to "a", "message" to "Pick your start wave"),
            mapOf("uuid" to "b", "carousel" to listOf(mapOf("message" to "Wave A"), mapOf("message" to "Wave B"))))
        val fragment = openChat()
        val cards = waitFor { fragment.requireView().findViewById<RecyclerView>(R.id.carousel_recycler) }!!
        cards.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 2000, 400)
        assertEquals(listOf("Wave A", "Wave B"), texts(cards))
        assertEquals("Pick your start wave", texts(fragment.requireView()).first())
    }

    @Test fun aSentMessageShowsInTheOpenChat() {
        server.messages[3L] = mutableListOf(mapOf("uuid" to "a", "message" to "Start in 10 minutes"))
        val fragment = openChat()
        val root = fragment.requireView()
        idleUntil { texts(root) == listOf("Start in 10 minutes") }
        val runner = Robolectric.buildService(QueueRunnerService::class.java).create()
        (root as ViewGroup).let { fun <T : View> find(v: View, type: Class<T>): T? =
            if (type.isInstance(v)) type.cast(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }
            find(it, EditText::class.java)!!.setText("On my way")
            find(it, Button::class.java)!!.performClick()
        }
        idleUntil { texts(root).size == 2 }
        runner.destroy()
        assertEquals(listOf("Start in 10 minutes", "On my way"), texts(root))
    }
}
