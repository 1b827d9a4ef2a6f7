package nu.veldezo.event_core.settings2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsProfileTest {
    private val server = ApiServer().apply {
        profiles[""] = mapOf("id" to 5, "name" to "Ann Lee")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }
    private val host by lazy {
        val activity = nu.veldezo.event_core.startedMainActivity()
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @After fun stop() = server.stop()

    private fun idleUntil(check: () -> Boolean) {
        repeat(100) { if (check()) return; Thread.sleep(30); ShadowLooper.idleMainLooper() }
    }

    private fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    /** Taps the list row showing [text] once the list shows it. */
    private fun tapRow(text: String) {
        val list = shown().requireView().findViewById<RecyclerView>(R.id.list_ongoing)
        var row: TextView? = null
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 4000); row = texts(list).firstOrNull { it.text == text }; row != null }
        var item = row as View
        while (item.parent != list) item = item.parent as View
        item.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun openSettings() {
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        graph.setStartDestination(R.id.settingsFragment)
        host.navController.graph = graph
        ShadowLooper.idleMainLooper()
        (shown() as SettingsFragment).viewModel.refreshAll()
    }

    /** Settings › Edit profile › Name: the typed name is sent (PATCH v1/profile) and the list shows it. */
    @Test fun aProfileFieldIsChangedFromSettings() {
        openSettings()
        tapRow("Edit profile")
        tapRow("Name")
        val view = shown().requireView()
        assertEquals("Ann Lee", view.findViewById<EventInput>(R.id.input).text.toString())
        view.findViewById<EventInput>(R.id.input).setText("Bea Holm")
        view.findViewById<View>(R.id.save_button).performClick()
        idleUntil { server.profiles[""]?.get("name") == "Bea Holm" && host.navController.currentDestination?.id == R.id.settingsEditProfileFragment }
        assertEquals("Bea Holm", server.profiles[""]!!["name"])
        tapRow("Bea Holm")
    }

    /** A new password shorter than 6 characters is refused on the form; nothing is sent. */
    @Test fun aShortPasswordIsRefused() {
        openSettings()
        tapRow("Edit profile")
        tapRow("Password")
        val fragment = shown() as SettingsEditProfilePasswordFragment
        fragment.binding.passwordInput.setText("secret1")
        fragment.binding.confirmPasswordInput.setText("abc")
        fragment.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("The new password must be at least 6 characters", fragment.binding.confirmPasswordInput.error.toString())
        assertEquals(null, fragment.binding.passwordInput.error)
        assertTrue(fragment.viewModel.loading.value != true)
    }
}
