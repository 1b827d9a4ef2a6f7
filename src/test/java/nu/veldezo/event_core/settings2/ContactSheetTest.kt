package nu.veldezo.event_core.settings2

import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactSheetTest {
    /** The sheet shows the event's contact info from the API (stored, then read back); the website opens. */
    @Test fun theContactSheetShowsTheEventsContact() {
        val server = ApiServer().apply {
            contacts[7L] = mapOf(
                "id" to 7, "description" to "Race office", "address" to mapOf("street" to "Main St 1", "postal_code" to "1011", "city" to "Amsterdam"),
                "email_address" to "office@example.org", "website" to "https://example.org", "social_links" to listOf(mapOf("name" to "Instagram", "url" to "https://example.org/ig")),
            )
        }
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = ContactBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "contact")
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        repeat(100) { if (view.findViewById<TextView>(R.id.text_description).text.isNotEmpty()) return@repeat; Thread.sleep(30); ShadowLooper.idleMainLooper() }
        assertEquals("Race office", view.findViewById<TextView>(R.id.text_description).text)
        assertEquals("Main St 1\n1011 Amsterdam", view.findViewById<TextView>(R.id.text_address).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_phone).visibility)
        assertEquals("Instagram", (view.findViewById<android.view.ViewGroup>(R.id.social_links).getChildAt(0) as TextView).text)
        view.findViewById<View>(R.id.button_website).performClick()
        assertEquals("https://example.org", shadowOf(activity).nextStartedActivity.dataString)
        server.stop()
    }
}
