package nu.veldezo.event_core.ui

import android.widget.TextView
import navigation.ActionToTimetableFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SheetsTest {
    /** An event sheet opens on the host, links in the session colour, and signals "sheet_closed" when dismissed. */
    @Test fun anEventSheetSignalsItsClosing() {
        val activity = nu.veldezo.event_core.startedMainActivity()
        var closed = false
        activity.supportFragmentManager.setFragmentResultListener("sheet_closed", activity) { _, _ -> closed = true }
        val sheet = StartNumberInfoBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "info")
        ShadowLooper.idleMainLooper()
        val info = sheet.requireView().findViewById<TextView>(R.id.info_text)
        assertEquals(app.session.SessionInfo.primaryColor(), info.linkTextColors.defaultColor)
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
        assertTrue(closed)
    }

    /** The program sheet's action to the timetable carries its race under "raceId", on the pinned action id. */
    @Test fun theTimetableActionCarriesTheRace() {
        val action = ActionToTimetableFragment(42L)
        assertEquals(2131361962, R.id.action_programBottomSheetFragment_to_timetableFragment)
        assertEquals(R.id.action_programBottomSheetFragment_to_timetableFragment, action.actionId)
        assertEquals(42L, action.arguments.getLong("raceId"))
    }
}
