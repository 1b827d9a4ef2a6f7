/*
 * One Robolectric test reaches the features screen the way the app does. It seeds the enabled
 * features in preferences, starts MainActivity, swaps in the main graph with settings as the start
 * destination, and then navigates on from there. The main looper is idled after each navigation
 * step so that fragments exist before the list is laid out and its rows are inspected.
 */
package nu.veldezo.event_core.features

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsFeaturesTest {
    /** From the settings screen, the features screen lists every feature, checking the enabled ones. */
    @Test fun theFeaturesScreenShowsWhichAreEnabled() {
        // The feature names are separated by semicolons; only these two rows should show a check.
        PreferenceStore.defaultPreferences.edit().putString("enabled_features", "WEATHER;ROUTE").apply()
        val activity = nu.veldezo.event_core.startedMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        // Starting at settingsFragment puts settings on the back stack beneath the features
        // screen, as when the user comes from settings.
        graph.setStartDestination(R.id.settingsFragment)
        host.navController.graph = graph
        ShadowLooper.idleMainLooper()
        host.navController.navigate(R.id.settingsFeaturesFragment)
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.primaryNavigationFragment as SettingsFeaturesFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Layout is done by hand because Robolectric lays nothing out; a height of 3000 leaves
        // room for all eight rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val checked = rows.filter { it.findViewById<View>(R.id.check_icon).visibility == View.VISIBLE }
        assertEquals(8, rows.size)
        assertEquals(listOf("Weather", "Route"), checked.map { it.findViewById<TextView>(R.id.update_title).text.toString() })
        // The last row hides its divider.
        assertEquals(View.GONE, rows.last().findViewById<View>(R.id.finish_divider).visibility)
    }
}
