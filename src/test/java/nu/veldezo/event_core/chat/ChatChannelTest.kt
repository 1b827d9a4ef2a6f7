package nu.veldezo.event_core.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.PreferenceStore
import channel.ChannelErrorCallback
import chatserver.ChatServer
import closechannel.ChannelCallback
import com.thecloseapp.close.channel.sdk.ChannelMessagesActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The timeline's "open chat" (TimelineFragment.openLastCloseChannel) opens the latest channel, which shows its messages. */
    @Test fun timelineOpensLatestChannelWithItsMessages() {
        val activity = nu.veldezo.event_core.startedMainActivity()
        PreferenceStore.defaultPreferences.edit().putString("close_base_url", server.start()).apply()
        server.channels += listOf(mapOf("id" to "event-7", "chatId" to 3L), mapOf("id" to "event-9", "chatId" to 4L))
        server.messages[4L] = mutableListOf(mapOf("uuid" to "a", "message" to "Start in 10 minutes"), mapOf("uuid" to "b", "message" to "Good luck!"))

        CloseChannelController.getInstance(activity.application)
            .openChannelMessagesView(activity, null, ChannelCallback(12), ChannelErrorCallback(3))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ChannelMessagesActivity::class.java.name, intent.component!!.className)
        val chat = Robolectric.buildActivity(ChannelMessagesActivity::class.java, intent).setup().get()
        val root = chat.findViewById<View>(android.R.id.content)
        repeat(200) { if (texts(root).size == 2) return@repeat; Thread.sleep(25); ShadowLooper.idleMainLooper() }
        assertEquals(listOf("Start in 10 minutes", "Good luck!"), texts(root))
    }
}
