package nu.veldezo.event_core.participant

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ParticipantSheetActionsTest {
    private val server = ApiServer().also {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", it.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        PreferenceStore.defaultPreferences.edit().putString("tracking_intro_shown", "7").apply()
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
    }
    private lateinit var nav: NavController

    @After fun stop() = server.stop()

    /** Opens the sheet of participant 6 in [state] (race 3, with [fields]) and waits until it shows them. */
    private fun sheet(state: String, vararg fields: Pair<String, Any?>): ParticipantDetailBottomSheetFragment {
        server.participantsById[6L] = mapOf("id" to 6, "name" to "Cy Berg", "state" to state, "raceId" to 3, *fields)
        val activity = nu.veldezo.event_core.startedMainActivity()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.setGraph(R.xml.nav_main)
        nav.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 6L))
        ShadowLooper.idleMainLooper()
        val sheet = (nav.context as android.app.Activity).let { (it as androidx.fragment.app.FragmentActivity) }
            .supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .findFragmentByTag(nav.currentBackStackEntry!!.id) as ParticipantDetailBottomSheetFragment
        idleUntil { sheet.binding.name.text == "Cy Berg" }
        return sheet
    }


    /** The own participant's start number row: [button]'s dialog answered yes. */
    private fun ownParticipantsDialogYes(button: String): AlertDialog {
        server.profiles["Bearer abc"] = mapOf("id" to 1, "participant" to mapOf("id" to 6))
        val sheet = sheet("BEFORE")
        tap(sheet.binding.detailsComposeView, button)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test fun theOwnParticipantOverridesTheStartNumber() {
        ownParticipantsDialogYes("Override start number")
        idleUntil { ("Bearer abc" to 6L) in server.startNumberOverrides }
        assertTrue(("Bearer abc" to 6L) in server.startNumberOverrides)
    }

    /** The revoke's yes is labelled "Proof/ID". */
    @Test fun theOwnParticipantRevokesTheCertificate() {
        val dialog = ownParticipantsDialogYes("Revoke certificate")
        assertEquals("Proof/ID", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        idleUntil { ("Bearer abc" to 6L) in server.revokedCertificates }
        assertTrue(("Bearer abc" to 6L) in server.revokedCertificates)
    }

    /** A tap on the avatar shares the participant's profile on a picture: the selfie screen of the participant. */
    @Test fun theAvatarSharesTheParticipant() {
        sheet("BEFORE").binding.avatar.performClick()
        idleUntil { nav.currentDestination?.id == R.id.selfieFragment }
        assertEquals(6L, nav.currentBackStackEntry!!.arguments!!.getLong("participantId"))
    }

    /** The arguments of destination [id], once shown. */
    private fun opened(id: Int): android.os.Bundle {
        idleUntil { nav.currentDestination?.id == id }
        assertEquals(id, nav.currentDestination?.id)
        return nav.currentBackStackEntry!!.arguments!!
    }

    /** A racing participant's "Live tracking" opens the tracking map of its race, following it. */
    @Test fun liveTrackingOpensTheRaceMap() {
        tap(sheet("DURING").binding.infoComposeView, "Live tracking")
        val args = opened(R.id.trackingMapFragment)
        assertEquals(6L to 3L, args.getLong("participantId") to args.getLong("raceId"))
    }

    @Test fun showOnMapOpensTheRaceMap() {
        tap(sheet("DURING").binding.infoComposeView, "Show on map")
        assertEquals(6L, opened(R.id.trackingMapFragment).getLong("participantId"))
    }

    /** A racing participant's latest passing shows in the stats row. */
    @Test fun theStatsRowShowsTheLatestPassing() {
        server.passings[6L] = listOf(mapOf("id" to 1, "participantId" to 6, "passingTime" to "2026-12-20T10:30:00Z", "speed" to 12.0,
            "timelineName" to "5K", "raceId" to 3, "distanceFromStart" to 5000.0, "lap" to 1))
        val sheet = sheet("DURING")
        idleUntil { sheet.detailViewModel.trackingStats.value?.participantStats != null }
        // Composed anew on the set row (recomposition needs frames this host may not run)
        val view = sheet.binding.statsComposeView.apply { disposeComposition(); createComposition() }
        assertTrue(nu.veldezo.event_core.AppScreen.texts(view).containsAll(listOf("Timing point", "5K")))
    }

    /** The own participant's "Start number" opens the start number sheet with its number. */
    @Test fun theStartNumberButtonOpensTheStartNumberSheet() {
        server.profiles["Bearer abc"] = mapOf("id" to 1, "participant" to mapOf("id" to 6))
        tap(sheet("BEFORE", "startNumber" to "101").binding.detailsComposeView, "Start number")
        assertEquals("101", opened(R.id.profileStartNumberBottomSheetFragment).getString("startNumber"))
    }

    /** With Tracx+ (the test's own subscription), "Race recap" opens the participant's recap and "Compare" the comparison. */
    @Test fun tracxPlusOpensTheRaceRecap() {
        server.subscriptions["Bearer abc"] = mapOf("eventIds" to listOf(7), "subscriptions" to emptyList<Any>())
        tap(sheet("AFTER").binding.extraComposeView, "Race recap")
        assertEquals(6L, opened(R.id.raceRecapStatusFragment).getLong("participantId"))
    }

    @Test fun tracxPlusOpensTheComparison() {
        server.subscriptions["Bearer abc"] = mapOf("eventIds" to listOf(7), "subscriptions" to emptyList<Any>())
        tap(sheet("AFTER").binding.extraComposeView, "Compare")
        assertEquals(6L, opened(R.id.compareFragment).getLong("participantId"))
    }

    /** A tap on the live-update ring fetches the participant again. */
    @Test fun theRingReloadsTheParticipant() {
        val sheet = sheet("BEFORE")
        server.participantsById[6L] = server.participantsById[6L]!! + ("name" to "Cy Lund")
        sheet.binding.progress.performClick()
        idleUntil { sheet.binding.name.text == "Cy Lund" }
        assertEquals("Cy Lund", sheet.binding.name.text.toString())
    }
}
