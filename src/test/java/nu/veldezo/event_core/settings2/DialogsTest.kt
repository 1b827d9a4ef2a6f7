/*
 * Robolectric tests for three overlays shown over a MainActivity: the sponsor sheet, the race
 * finish dialog and the contact sheet. Each test seeds a local ApiServer through the server
 * helper, shows the overlay with the fragment manager, waits until the data it loads appears, and
 * checks the texts and the activity a tap starts. Every fixture is keyed by event 7, the event the
 * helper selects.
 */
package nu.veldezo.event_core.settings2

import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The block runs before start(), so the fixtures are in place before the first request; the
     * started server is returned so the test can stop it.
     */
    private fun server(block: ApiServer.() -> Unit) = ApiServer().apply(block).also {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", it.start()).apply()
        // Selects event 7, the key every fixture below is stored under.
        PreferenceStore.setSelectedEventId(7L)
    }


    /** The sponsor sheet lists the event's sponsors by category; a tap on one opens its site. */
    @Test fun theSponsorSheetListsTheSponsors() {
        val server = server {
            // The second sponsor has no url, so only the first row is expected to open a site.
            sponsorCategories[7L] = listOf(mapOf("id" to 1, "title" to "Main partners", "items" to listOf(
                mapOf("identifier" to "a", "name" to "Acme", "url" to "https://acme.example"), mapOf("identifier" to "b", "name" to "Bolt"))))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = SponsorListBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "sponsors")
        ShadowLooper.idleMainLooper()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        // Sponsors load asynchronously; a missing adapter counts as zero items until the list is
        // filled.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list makes it bind rows, so its children exist to inspect.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The first child is a category row that holds its own nested list of sponsors.
        val category = list.getChildAt(0)
        assertEquals("Main partners", category.findViewById<TextView>(R.id.text_title).text)
        val sponsors = category.findViewById<RecyclerView>(R.id.list)
        // Sponsor names are compared in order, so the nested list keeps the order the server sent.
        assertEquals(listOf("Acme", "Bolt"), (0 until sponsors.childCount).map { sponsors.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        sponsors.getChildAt(0).performClick()
        // nextStartedActivity is the intent the tap launched, and its data is the sponsor's url.
        assertEquals("https://acme.example", shadowOf(activity).nextStartedActivity.dataString)
        server.stop()
    }

    /** The race finish dialog shows the user's participant and result from the API; its button closes it. */
    @Test fun theRaceFinishDialogShowsTheResult() {
        val server = server { participants[7L] = mapOf("id" to 3, "name" to "Ann Lee", "isFinished" to true, "result" to "0:41:07") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = RaceFinishDialogFragment()
        dialog.show(activity.supportFragmentManager, "finish")
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        // The result arrives from the API after the dialog is shown, so the test waits until its
        // text is filled before checking the fields.
        idleUntil { view.findViewById<TextView>(R.id.text_result).text.isNotEmpty() }
        assertEquals("Ann Lee", view.findViewById<TextView>(R.id.text_name).text)
        assertEquals("0:41:07", view.findViewById<TextView>(R.id.text_result).text)
        view.findViewById<View>(R.id.button).performClick()
        // Dismissal is a fragment transaction, so the looper is idled before the tag lookup; once
        // removed, the lookup returns null.
        ShadowLooper.idleMainLooper()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("finish"))
        server.stop()
    }

    /** The sheet shows the event's contact info from the API (stored, then read back); the website opens. */
    @Test fun theContactSheetShowsTheEventsContact() {
        val server = server {
            contacts[7L] = mapOf(
                "id" to 7, "description" to "Race office", "address" to mapOf("street" to "Main St 1", "postal_code" to "1011", "city" to "Amsterdam"),
                "email_address" to "office@example.org", "website" to "https://example.org", "social_links" to listOf(mapOf("name" to "Instagram", "url" to "https://example.org/ig")),
            )
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = ContactBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "contact")
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        // The contact is loaded asynchronously, so the test waits for the description before
        // checking the other fields.
        idleUntil { view.findViewById<TextView>(R.id.text_description).text.isNotEmpty() }
        assertEquals("Race office", view.findViewById<TextView>(R.id.text_description).text)
        // The address is shown as the street, a line break, then postal code and city joined by a
        // space.
        assertEquals("Main St 1\n1011 Amsterdam", view.findViewById<TextView>(R.id.text_address).text)
        // The fixture has no phone number, so the phone button is hidden with GONE rather than
        // shown empty.
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_phone).visibility)
        // Each social link becomes a TextView child of the social links group; the first child
        // carries the first link's name.
        assertEquals("Instagram", (view.findViewById<android.view.ViewGroup>(R.id.social_links).getChildAt(0) as TextView).text)
        view.findViewById<View>(R.id.button_website).performClick()
        assertEquals("https://example.org", shadowOf(activity).nextStartedActivity.dataString)
        server.stop()
    }
}
