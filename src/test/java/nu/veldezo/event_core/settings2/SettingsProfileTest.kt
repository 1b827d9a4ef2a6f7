/*
 * Robolectric tests for the settings list and the profile screens under it, run through
 * MainActivity's nav host against a local ApiServer. The server is started per test instance,
 * while the host is created lazily, so each test can change server data, tokens or preferences
 * before the activity starts. openSettings swaps in a graph that starts on the settings screen and
 * asks its view model to refresh, and tapRow then waits for a row's text and clicks that row.
 * Profiles on the server are keyed by the Authorization value, as the Bearer entries show.
 */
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
import app.auth.AuthRepository
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.stubs.SignInServer
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.sportid.register.RegisterActivity
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class SettingsProfileTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started server and its
     * own base URL.
     */
    private val server = ApiServer().apply {
        profiles[""] = mapOf("id" to 5, "name" to "Ann Lee")
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }
    /**
     * lazy defers starting the activity until a test first touches host, after that test's setup
     * has run.
     */
    private val host by lazy {
        val activity = nu.veldezo.event_core.startedMainActivity()
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /**
     * Stops the server after each test, even one that failed.
     */
    @After fun stop() = server.stop()


    /**
     * Reads the primary fragment on every call, so it follows each navigation.
     */
    private fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Unlike the leaf walk in the settings screens test, this keeps only TextView leaves and drops
     * every other view.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    /** Taps the list row showing [text] once the list shows it. */
    private fun tapRow(text: String) {
        var list: RecyclerView? = null
        var row: TextView? = null
        idleUntil {
            // The list is looked up again on each pass, because the shown fragment can change
            // after a navigation and its view can still be null.
            list = shown().view?.findViewById(R.id.list_ongoing)
            // A 4000 pixel high layout binds all rows so any title can be found.
            list?.run { measure(0, 0); layout(0, 0, 1000, 4000); row = texts(this).firstOrNull { it.text == text } }
            row != null
        }
        var item = row as View
        // Climbs from the text up to the direct child of the list, the item view the click is sent
        // to.
        while (item.parent != list) item = item.parent as View
        item.performClick()
        // Idles so any navigation or work the click starts has run before the caller goes on.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Shows the settings screen as the graph's start, then asks its view model to refresh all
     * items once the looper has idled.
     */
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
        // Waits until the server has the new name and the app has gone back to the edit profile
        // screen.
        idleUntil { server.profiles[""]?.get("name") == "Bea Holm" && host.navController.currentDestination?.id == R.id.settingsEditProfileFragment }
        assertEquals("Bea Holm", server.profiles[""]!!["name"])
        // This tap can only succeed if the list now shows the new name, so it serves as the last
        // check.
        tapRow("Bea Holm")
    }

    /** Signed out, the settings offer an account: Create account opens the sign-in module's form. */
    @Test fun signedOutTheSettingsOpenRegistering() {
        // With no profiles left on the server, the settings are shown as signed out.
        server.profiles.clear()
        PreferenceStore.setSelectedEventId(7L)
        openSettings()
        tapRow("Create account")
        // The Create account row launches RegisterActivity, which is checked by its class name.
        assertEquals(RegisterActivity::class.java.name, shadowOf(host.requireActivity()).nextStartedActivity.component!!.className)
    }

    /** Signed out, the event's settings of this device are fetched (POST v1/events/{id}/settings) and the list follows them. */
    @Test fun signedOutTheEventsSettingsAreFetched() {
        server.profiles.clear()
        // The server answers the settings query for event 7 with general updates switched on.
        server.eventSettings[7L] = mapOf("general_updates" to true)
        PreferenceStore.setSelectedEventId(7L)
        openSettings()
        val items = (shown() as SettingsFragment).viewModel.items
        idleUntil { items.value.orEmpty().isNotEmpty() }
        // The list must hold an enabled switch for general updates, taken from the fetched
        // settings.
        assertTrue(SettingsItem.NotificationSwitch("general", true, SettingsSwitchAction.GENERAL_UPDATES) in items.value!!)
        // The query carries the device's stored unique identifier, and single() also checks that
        // exactly one query was made.
        assertEquals(PreferenceStore.defaultPreferences.getString("unique_identifier", null), server.settingsQueries.single()["unique_identifier"])
    }

    /** A notification switch is saved as the device's settings of the event (its unique identifier); without one, on the signed-in profile. */
    @Test fun aNotificationSwitchIsSaved() {
        // The token is saved before openSettings first touches the lazy host, so the app starts
        // signed in.
        GlobalContext.get().get<AuthRepository>().saveToken(AuthToken("t1", "r1"))
        server.profiles["Bearer t1"] = mapOf("id" to 5)
        openSettings()
        tapRow("General updates")
        // The unique identifier is stored by now; `!!` makes the test fail if it is missing.
        val device = PreferenceStore.defaultPreferences.getString("unique_identifier", null)!!
        val list = shown().requireView().findViewById<RecyclerView>(R.id.list_ongoing)
        // Finds the switch next to a title by searching the title's parent row.
        fun switchOf(title: String) = texts(list).first { it.text == title }.let { (it.parent as View).findViewById<SwitchMaterial>(R.id.settings_switch) }
        switchOf("General updates").performClick()
        // Anonymous settings are keyed by a pair whose second part is the device identifier.
        idleUntil { server.anonymousSettings[-1L to device] != null }
        assertEquals(mapOf("general_updates" to true), server.anonymousSettings[-1L to device])
        // Removing the identifier sends the next switch change to the signed-in profile instead.
        PreferenceStore.defaultPreferences.edit().remove("unique_identifier").apply()
        switchOf("Live tracking updates").performClick()
        idleUntil { server.profiles["Bearer t1"]!!["event_settings"] != null }
        // The profile's settings hold only the switch just turned on.
        assertEquals(mapOf("live_tracking_updates" to true), server.profiles["Bearer t1"]!!["event_settings"])
    }

    /** A new password shorter than 6 characters is refused on the form; a valid one is changed through the sign-in server. */
    @Test fun thePasswordIsCheckedThenChanged() {
        val signIn = SignInServer()
        // Registers the stub's url under the sportIdUrl qualifier, so the password change goes to
        // this local sign-in server.
        loadKoinModules(module { single(named("sportIdUrl")) { signIn.url } })
        val token = signIn.addAccount("ann@example.org", "secret1")
        GlobalContext.get().get<AuthRepository>().saveToken(AuthToken(token["value"] as String, token["refresh_token"] as String))
        // Serves the same profile for the new token's Authorization value.
        server.profiles["Bearer ${token["value"]}"] = server.profiles[""]!!
        openSettings()
        tapRow("Edit profile")
        tapRow("Password")
        val fragment = shown() as SettingsEditProfilePasswordFragment
        fragment.binding.passwordInput.setText("secret1")
        // The second field gets three characters, fewer than the six the form asks for.
        fragment.binding.confirmPasswordInput.setText("abc")
        fragment.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()
        // The length error is shown on the confirmation field and not on the first field.
        assertEquals("The new password must be at least 6 characters", fragment.binding.confirmPasswordInput.error.toString())
        assertEquals(null, fragment.binding.passwordInput.error)
        // The refused form must not reach the server, so the stored password is still the original
        // one.
        assertEquals("secret1", signIn.accounts.single().password)
        fragment.binding.confirmPasswordInput.setText("secret2")
        fragment.binding.saveButton.performClick()
        // A valid change returns to the edit profile screen, which the test waits for before
        // checking the server.
        idleUntil { host.navController.currentDestination?.id == R.id.settingsEditProfileFragment }
        assertEquals("secret2", signIn.accounts.single().password)
        signIn.stop()
    }
}
