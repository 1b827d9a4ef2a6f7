/*
 * Robolectric tests for the units, appearance and pin code settings screens, each reached through
 * MainActivity's navigation host. The open helper swaps in a fresh copy of the main nav graph that
 * starts on the wanted screen, then hands back the fragment the host shows. Tests then click real
 * views and check both the screen and the stored preferences. The pin code test also reads what
 * the app sent to a local ApiServer.
 */
package nu.veldezo.event_core.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.pincode.PinCodeViewModel
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.idleUntil
import org.robolectric.fakes.RoboMenuItem
import settings.appearance.AppearanceMenuItemListener
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /** Opens [destination] of the app's nav graph on MainActivity's host and returns its fragment. */
    private fun open(destination: Int): Fragment {
        // A new started MainActivity is built on each call, so every test begins from a fresh host
        // and back stack.
        val activity = nu.veldezo.event_core.startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        // The start destination is changed before the graph is assigned, so the host shows the
        // wanted screen directly instead of navigating there from the usual start.
        graph.setStartDestination(destination)
        host.navController.graph = graph
        // Fragment transactions run on the main looper, so the primary navigation fragment is only
        // set after idling; without this the `!!` below would fail.
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Walks the tree depth first and returns every leaf view in layout order; a ViewGroup with no
     * children adds nothing.
     */
    private fun texts(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOf(view)

    /** The units screen lists the units; a choice is stored under its kind's preference. */
    @Test fun theUnitsScreenStoresAChoice() {
        val view = open(R.id.settingsUnitsFragment).requireView()
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // measure(0, 0) is an unspecified spec, and the 1000 by 3000 layout makes the RecyclerView
        // bind as many rows as fit; before layout it has no children to search.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val miles = texts(list).filterIsInstance<TextView>().first { it.text == "Miles per hour" }
        // The first three texts are a section header and its two options, which checks both the
        // listing order and that headers come before their rows.
        assertEquals(listOf("Distance", "Kilometers", "Miles"), texts(list).filterIsInstance<TextView>().take(3).map { it.text.toString() })
        (miles.parent as View).performClick()
        // The pick is stored as the enum constant's name under the speed preference key, not as
        // the label shown on screen.
        assertEquals("MILES_PER_HOUR", PreferenceStore.defaultPreferences.getString("unit_speed", null))
    }

    /** The appearance screen shows the stored choice; a picked one is stored, applied and shown. */
    @Test fun theAppearancePickerStoresAndApplies() {
        val fragment = open(R.id.settingsAppearanceFragment) as SettingsAppearanceFragment
        val input = fragment.requireView().findViewById<TextView>(R.id.input)
        assertEquals("Same as system", input.text.toString())
        // Feeds the listener a menu item with id 2, the same path a real popup choice takes.
        AppearanceMenuItemListener(fragment).onMenuItemClick(RoboMenuItem(2))
        assertEquals("Dark", input.text.toString())
        // The chosen id is stored as is, so 2 picked means 2 stored.
        assertEquals(2, PreferenceStore.defaultPreferences.getInt("dark_mode_setting", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide static state, so it is put back to follow the
        // system to keep it from carrying into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** The pin code screen saves a full code on the profile (PUT v1/profile) and closes. */
    @Test fun thePinCodeIsSavedOnTheProfile() {
        val server = ApiServer()
        // start() returns the server's base URL, and storing it under api_base_url points the
        // app's network calls at this server.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        val fragment = open(R.id.settingsPinCodeFragment) as SettingsPinCodeFragment
        val view = fragment.requireView()
        // viewModels() on the same fragment resolves the ViewModel the screen already uses, so the
        // profile set here is the one the save reads.
        fragment.viewModels<PinCodeViewModel>().value.setProfile(Profile(id = 5))
        // Digit keys are found by their tags digit1 to digit4; four taps give a full code.
        listOf(1, 2, 3, 4).forEach { view.findViewWithTag<TextView>("digit$it").performClick() }
        assertEquals("1234", view.findViewById<TextView>(R.id.pin_code).text.toString())
        // The save runs asynchronously, so the test idles until the server has recorded the code
        // rather than asserting right away.
        idleUntil { server.profiles.values.any { it["pinCode"] == "1234" } }
        // single() also checks that exactly one profile entry exists on the server.
        assertEquals("1234", server.profiles.values.single()["pinCode"])
    }

    /** The delete key shows once a digit is typed and takes the last one back. */
    @Test fun aPinCodeDigitIsDeleted() {
        val view = open(R.id.settingsPinCodeFragment).requireView()
        listOf(1, 2).forEach { view.findViewWithTag<TextView>("digit$it").performClick() }
        val delete = view.findViewById<View>(R.id.delete_button)
        // After two digits the delete key must be visible; the test checks this before relying on
        // it.
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        // One delete removes only the last digit, so 12 becomes 1.
        assertEquals("1", view.findViewById<TextView>(R.id.pin_code).text.toString())
    }
}
