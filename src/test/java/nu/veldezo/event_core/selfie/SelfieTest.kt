/*
 * Drives the selfie screen in native graphics mode. A PNG written to the cache directory serves as
 * event 7's overlay, the screen opens through the main graph, and a camera result is fed back
 * through the activity's shadow. The first test decodes the uploaded JPEG, checks that the
 * overlay's colour covers the picture, and checks that the screen closes. The second test opens
 * the screen twice and expects the overlay to show each time.
 */
package nu.veldezo.event_core.selfie

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieTest {
    private val server = ApiServer()

    @After fun stop() = server.stop()

    /** The camera's picture gets the event's overlay laid over it and is sent to the event; the screen then closes. */
    @Test fun selfieWithOverlayIsSentToTheEvent() {
        // The base URL is stored before the activity starts, while the event is selected after it
        // starts.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        val activity = nu.veldezo.event_core.startedMainActivity()
        PreferenceStore.setSelectedEventId(7L)
        val overlay = File(activity.cacheDir, "overlay.png")
        // The overlay is opaque red at 1024 by 1024, so any covered pixel of the result should
        // read red.
        overlay.outputStream().use { Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The overlay's url is a local file path, not a web address.
        server.selfieOverlays[7L] = listOf(mapOf("id" to 1, "url" to overlay.absolutePath))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.selfieFragment)
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.primaryNavigationFragment as SelfieFragment
        // The take button is pressed only after the overlay image has a drawable.
        idleUntil { fragment.view?.findViewById<android.widget.ImageView>(R.id.ivSelfieOverlay)?.drawable != null }
        fragment.requireView().findViewById<android.view.View>(R.id.btnTakeSelfie).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The camera returns an 8 by 8 blue bitmap in the data extra.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        // The wait ends once the current destination is no longer the selfie screen.
        idleUntil { host.navController.currentDestination?.id != R.id.selfieFragment }
        // The multipart body as sent: the JPEG starts at its SOI marker.
        val sent = server.selfieImages.values.single().let { body -> body.copyOfRange((0 until body.size - 1).first { body[it] == 0xFF.toByte() && body[it + 1] == 0xD8.toByte() }, body.size) }
        // (4, 4) is the centre of the 8 by 8 picture; it must no longer be blue, and its red must
        // be within 30 of 255 to allow for JPEG loss.
        val pixel = BitmapFactory.decodeByteArray(sent, 0, sent.size).getPixel(4, 4)
        // Exactly one selfie must be recorded, and it must carry event 7.
        assertEquals(7L, server.selfies.values.single()["eventId"])
        assertNotEquals(Color.BLUE, pixel)
        assertEquals(255f, Color.red(pixel).toFloat(), 30f)
        assertNotEquals(R.id.selfieFragment, host.navController.currentDestination?.id)
    }

    /** Opened a second time, the selfie screen shows the overlay chosen before. */
    @Test fun theOverlayShowsWhenOpenedAgain() {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        val activity = nu.veldezo.event_core.startedMainActivity()
        PreferenceStore.setSelectedEventId(7L)
        val overlay = File(activity.cacheDir, "overlay.png")
        // A 4 by 4 blank bitmap is enough, since this test only checks that a drawable is set.
        overlay.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.selfieOverlays[7L] = listOf(mapOf("id" to 1, "url" to overlay.absolutePath))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_main)
        // Each round navigates to the screen, waits for the overlay, checks it and pops back, so
        // the second round opens the screen again from the graph.
        repeat(2) {
            host.navController.navigate(R.id.selfieFragment)
            ShadowLooper.idleMainLooper()
            val fragment = host.childFragmentManager.primaryNavigationFragment as SelfieFragment
            idleUntil { fragment.view?.findViewById<android.widget.ImageView>(R.id.ivSelfieOverlay)?.drawable != null }
            assertNotEquals(null, fragment.requireView().findViewById<android.widget.ImageView>(R.id.ivSelfieOverlay).drawable)
            host.navController.popBackStack()
        }
    }
}
