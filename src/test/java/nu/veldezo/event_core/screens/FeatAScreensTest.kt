/*
 * Opens bottom sheets and a list fragment on a started main activity, then checks what they show
 * and which activity a tap starts. show adds a dialog fragment and idles the main looper, so its
 * view exists when it is returned. server seeds a local API server through its block, stores the
 * base URL and selects event 7. Tests that use server call it before first touching the activity
 * and stop it at the end.
 */
package nu.veldezo.event_core.screens

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.feature.article.faq.FaqArticleBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.DialogFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.about.AboutBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Year
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class FeatAScreensTest {
    /**
     * The activity is lazy, so in tests that call server first, the base URL and event are stored
     * before it starts.
     */
    private val activity by lazy { nu.veldezo.event_core.startedMainActivity() }

    private fun <F : DialogFragment> show(sheet: F): F {
        // Every sheet uses the tag "sheet", and each test shows only one sheet.
        sheet.show(activity.supportFragmentManager, "sheet")
        // Idling runs the pending transaction from show, so requireView works on the returned
        // sheet.
        ShadowLooper.idleMainLooper()
        return sheet
    }

    /**
     * The block seeds data before start, so the data is in place for the first request.
     */
    private fun server(block: ApiServer.() -> Unit) = ApiServer().apply(block).also {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", it.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
    }


    /** The FAQ sheet opens on the host with its spinner in the session colour. */
    @Test fun faqSheetShowsItsSpinner() {
        val view = show(FaqArticleBottomSheetFragment()).requireView()
        val spinner = view.findViewById<android.widget.ProgressBar>(R.id.progress_indicator)
        // The spinner's tint default colour must equal the session's primary colour.
        assertEquals(app.session.SessionInfo.primaryColor(), spinner.indeterminateTintList!!.defaultColor)
    }

    /** The shortcut list shows the event's synced shortcuts; a tap opens the shortcut's link. */
    @Test fun shortcutListOpensALink() {
        val server = server { shortcuts[7L] = listOf(mapOf("id" to 1, "title" to "Results", "url" to "https://example.org/r")) }
        val list = ShortcutListFragment()
        // commitNow adds the fragment at once, so its view can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.list)
        // The adapter gets items only after the shortcuts load, so the wait polls its item count.
        idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the recycler by hand makes it create the row views that the
        // next line reads.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 1000)
        val row = recycler.getChildAt(0) as TextView
        assertEquals("Results", row.text)
        row.performClick()
        // The started activity's data must be the shortcut's url.
        assertEquals("https://example.org/r", shadowOf(activity).nextStartedActivity.dataString)
        server.stop()
    }

    /** The shortcut sheet shows the race's card, its button opening the card's link. */
    @Test fun shortcutSheetShowsTheRaceCard() {
        val server = server {
            // Race shortcuts are keyed by event and race; 7 to 2 matches the selected event and
            // the raceId argument below.
            raceShortcuts[7L to 2L] = mapOf("id" to 9, "name" to "10K", "subtitle" to "Start 10:00", "btnUrl" to "https://example.org/s", "btnText" to "Info")
        }
        val view = show(ShortcutDetailBottomSheetFragment().apply { arguments = bundleOf("raceId" to 2L) }).requireView()
        // The name fills in after loading, so the wait polls for non-empty text.
        idleUntil { view.findViewById<TextView>(R.id.text_name).text.isNotEmpty() }
        assertEquals("10K", view.findViewById<TextView>(R.id.text_name).text)
        view.findViewById<Button>(R.id.button).performClick()
        // Tapping the card's button must start a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        server.stop()
    }

    /** The about sheet shows the installed version, build and this year's copyright. */
    @Test fun aboutShowsTheBuild() {
        val view = show(AboutBottomSheetFragment()).requireView()
        val info = view.context.packageManager.getPackageInfo(view.context.packageName, 0)
        // Checks that the package has a version name and a positive build before the formatted
        // strings are compared.
        assertTrue(info.versionName!!.isNotEmpty() && info.longVersionCode > 0)
        assertEquals(view.context.getString(R.string.about_version, info.versionName.orEmpty()), view.findViewById<TextView>(R.id.text_version).text)
        assertEquals(view.context.getString(R.string.about_build_number, info.longVersionCode), view.findViewById<TextView>(R.id.text_build_number).text)
        assertEquals("© ${Year.now().value} Veldezo", view.findViewById<TextView>(R.id.text_copyright).text)
    }
}
