/*
 * Robolectric tests cover the result share screen, the selfie action sheet and the image overlay;
 * each is reached by setting nav_main on MainActivity's nav host and navigating to its
 * destination. Each test instance has one ApiServer, which the tests that need it start
 * themselves, and which is stopped after every test. The outcomes are read from the started
 * activity, from fragment results and from the server's maps.
 */
package nu.veldezo.event_core.plus

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareResultTest {
    private val server = ApiServer()

    @After fun stop() = server.stop()

    /** A finished participant's result becomes an image, handed to a share Intent. */
    @Test fun shareMakesTheResultImageAndIntent() {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        // The token is stored as a JSON object under "token" in c2_2's preferences, and the
        // profile below is keyed by a string that holds the same value "abc".
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        // The profile carries a finished participant with a result and a race, which the share
        // screen turns into the image.
        server.profiles["Bearer abc"] = mapOf("id" to 1, "participant" to mapOf("id" to 11, "name" to "Ann Runner",
            "isFinished" to true, "result" to "0:41:10", "race" to mapOf("id" to 2, "name" to "10K")))
        val activity = nu.veldezo.event_core.startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.shareResultFragment)
        ShadowLooper.idleMainLooper()
        val share = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<MaterialButton>(R.id.share_button)
        // The share button stays disabled until the data has loaded, so the click waits for it to
        // become enabled.
        nu.veldezo.event_core.idleUntil { share.isEnabled }
        share.performClick()
        // The click starts a chooser, whose EXTRA_INTENT carries the actual ACTION_SEND intent.
        val started = nu.veldezo.event_core.waitFor { shadowOf(activity).nextStartedActivity }
        val send = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image URI must come from the app's FileProvider authority.
        assertEquals("nu.veldezo.event_core.fileprovider", image.authority)
        // A URI path "/share/x.png" maps to the file "share/x.png" in the cache directory, and a
        // non-empty file there shows the image was written.
        assertTrue(java.io.File(activity.cacheDir, image.path!!.removePrefix("/share/").let { "share/$it" }).length() > 0)
    }

    /** The selfie action sheet's remove tells the screen below and deletes the selfie. */
    @Test fun removingASelfieDeletesIt() {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        server.selfies[5L] = mapOf("id" to 5)
        val activity = nu.veldezo.event_core.startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var removed: Long? = null
        // The listener is registered before navigating, so the result sent on removal cannot be
        // missed; it keeps the "extra_selfie_id" value.
        host.childFragmentManager.setFragmentResultListener("selfie_removed", activity) { _, result -> removed = result.getLong("extra_selfie_id") }
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.selfieActionBottomSheetFragment, androidx.core.os.bundleOf("selfieId" to 5L))
        ShadowLooper.idleMainLooper()
        // single() fails unless the host holds exactly one DialogFragment, the sheet.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        sheet.requireDialog().findViewById<android.view.View>(R.id.remove_button).performClick()
        // The wait covers both the result sent to the screen below and the deletion on the server.
        nu.veldezo.event_core.idleUntil { removed != null && server.selfies.isEmpty() }
        assertEquals(5L, removed)
        assertTrue(server.selfies.isEmpty())
    }

    /** The tracking overlay shows the event's tracking intro under its heading; the route one hides the texts. */
    @Test fun imageOverlayShowsTheEventsIntro() {
        val activity = nu.veldezo.event_core.startedMainActivity()
        // The event is set directly on SessionInfo, without the server, and the overlay reads its
        // tracking title and text from it.
        app.session.SessionInfo.event.value = nu.veldezo.event_core.data.model.Event(7, "City Marathon", trackingTitle = "Follow live", trackingText = "See every runner.")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.imageOverlayFragment, androidx.core.os.bundleOf("type" to ImageOverlayType.TRACKING))
        ShadowLooper.idleMainLooper()
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // For TRACKING the texts appear in order: the heading, then the event's tracking title,
        // then its tracking text.
        assertEquals(listOf("Live tracking", "Follow live", "See every runner."), nu.veldezo.event_core.AppScreen.texts(view))
        // Navigating again with ROUTE shows a new overlay, whose only text is its heading.
        host.navController.navigate(R.id.imageOverlayFragment, androidx.core.os.bundleOf("type" to ImageOverlayType.ROUTE))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("The route"), nu.veldezo.event_core.AppScreen.texts(host.childFragmentManager.primaryNavigationFragment!!.requireView()))
    }
}
