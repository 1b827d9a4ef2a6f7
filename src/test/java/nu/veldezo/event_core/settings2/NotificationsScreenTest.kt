/*
 * Tests the notifications list for event 7 against a local ApiServer holding 12 messages. The test
 * adds NotificationsFragment to MainActivity's content view, waits for the first page, scrolls to
 * the end to get the rest, and then taps the first row to check the link intent.
 */
package nu.veldezo.event_core.settings2

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    /** The list shows the event's first page, the next page at its end; a message's tap opens its link. */
    @Test fun theListPagesAndATapOpensTheLink() {
        val server = ApiServer().apply {
            // Twelve messages are served, enough for a first page of ten and a second page of two.
            notifications[7L] = (1..12).map { mapOf("type" to "general", "id" to it, "title" to "News $it", "url" to "https://example.org/n$it") }
        }
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = NotificationsFragment()
        // commitNow() adds the fragment synchronously, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list_ongoing)
        // The first page holds ten items; the test waits until they are all in the adapter.
        idleUntil { list.adapter!!.itemCount == 10 }
        assertEquals(10, list.adapter!!.itemCount)
        // A 300 pixel high list binds only the first few rows, so the last item is not yet bound.
        list.measure(0, 0); list.layout(0, 0, 1000, 300)
        // Scrolling to position 9 and laying out again binds the last loaded row, which the test
        // relies on to ask for the next page.
        list.scrollToPosition(9); list.layout(0, 0, 1000, 300)
        // The second page adds the last two messages, for 12 in all.
        idleUntil { list.adapter!!.itemCount == 12 }
        assertEquals("News 12", fragment.viewModel.notifications.value!!.last().title)
        // Scrolling back to the top makes child 0 the first message again.
        list.scrollToPosition(0); list.layout(0, 0, 1000, 300)
        val row = list.getChildAt(0)
        assertEquals("News 1", row.findViewById<TextView>(R.id.update_title).text)
        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // The tap opens the link with an ACTION_VIEW intent whose data is the message's url.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/n1", opened.dataString)
        server.stop()
    }
}
