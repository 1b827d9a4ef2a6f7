/*
 * Tests what the settings screen does with the results of the registration and log-in activities
 * it launches. The tap helper shows the settings for event 7 on MainActivity's nav host, clicks a
 * row by title, and returns the intent that click started. The test then feeds a result back
 * through Robolectric's activity shadow and checks navigation and the profile stored on a local
 * ApiServer.
 */
package nu.veldezo.event_core.settingsui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.auth.AuthRepository
import app.data.model.AnonymousSettings
import app.prefs.PreferenceStore
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsListenerTest {
    /**
     * A new server starts for each test instance, and its URL is stored as the API base before the
     * activity is created.
     */
    private val server = ApiServer().apply { PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply() }
    private val host by lazy {
        nu.veldezo.event_core.startedMainActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    /**
     * A getter, not a stored value, so each access reads the fragment shown at that moment.
     */
    private val settings get() = host.childFragmentManager.primaryNavigationFragment as SettingsFragment

    @After fun stop() = server.stop()

    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    /** Taps the settings row titled [title] and hands back the activity it started. */
    private fun tap(title: String): Intent {
        // The graph is built again on each call, so a second tap in one test starts from a fresh
        // settings screen.
        val graph = host.navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.settingsFragment) }
        // The event is selected before the graph is set, so the settings screen loads for event 7.
        PreferenceStore.setSelectedEventId(7L)
        host.navController.graph = graph
        ShadowLooper.idleMainLooper()
        val list = settings.requireView().findViewById<RecyclerView>(R.id.list_ongoing)
        var row: TextView? = null
        idleUntil {
            // Layout runs on every pass, so rows added after an async load are bound and can be
            // searched.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            row = texts(list).firstOrNull { it.text == title }
            row != null
        }
        var item: View = row!!
        // Climbs from the title to the list's direct child, the row that receives the click.
        while (item.parent != list) item = item.parent as View
        item.performClick()
        ShadowLooper.idleMainLooper()
        // Returns the intent for the activity the click launched, taken from Robolectric's queue
        // of started activities.
        return shadowOf(host.requireActivity()).nextStartedActivity
    }

    /** A finished registration shows the e-mail confirmation screen for the address registered. */
    @Test fun aRegisteredAddressIsConfirmedNext() {
        val started = tap("Create account")
        assertEquals(RegisterActivity::class.java.name, started.component!!.className)
        // Delivers an OK result with the e-mail extra, as if the registration had finished.
        shadowOf(host.requireActivity()).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("extra_email", "ann@example.org"))
        idleUntil { host.navController.currentDestination?.id == R.id.emailValidationFragment }
        // The registered address is handed to the e-mail validation screen as its email argument.
        assertEquals("ann@example.org", host.navController.currentBackStackEntry!!.arguments!!.getString("email"))
    }

    /** After a log-in, the event's settings kept while signed out go into the profile, which is fetched again. */
    @Test fun aLogInKeepsTheSignedOutSettings() {
        val started = tap("Log in")
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // Writes settings kept while signed out for event 7 straight into the DAO, blocking until
        // the insert is done.
        runBlocking { settings.viewModel.settingsRepository.anonymousSettingsDao.insert(AnonymousSettings(7L, EventSettings(generalUpdates = true))) }
        GlobalContext.get().get<AuthRepository>().saveToken(AuthToken("t1", "r1"))
        server.profiles["Bearer t1"] = mapOf("id" to 5, "name" to "Ann Lee")
        // The log-in result carries no data; the app uses the token saved just before.
        shadowOf(host.requireActivity()).receiveResult(started, Activity.RESULT_OK, null)
        // A non-null profile shows that the profile was fetched again after the settings were
        // saved.
        idleUntil { settings.viewModel.profile.value != null }
        assertEquals(mapOf("general_updates" to true), server.profiles["Bearer t1"]!!["event_settings"])
    }

    /** A cancelled registration stays on the settings; a log-in result while no token is stored saves nothing. */
    @Test fun withoutAResultOrATokenNothingFollows() {
        val register = tap("Create account")
        // A cancelled result is sent even though it has an e-mail extra, to check that the extra
        // is ignored.
        shadowOf(host.requireActivity()).receiveResult(register, Activity.RESULT_CANCELED, Intent().putExtra("extra_email", "ann@example.org"))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
        runBlocking { settings.viewModel.settingsRepository.anonymousSettingsDao.insert(AnonymousSettings(7L, EventSettings(generalUpdates = true))) }
        // Opens Log in again and returns OK while no token is saved.
        shadowOf(host.requireActivity()).receiveResult(tap("Log in"), Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        // The server started with no profiles, and none were written, so the map is still empty.
        assertEquals(emptyMap<String, Any?>(), server.profiles)
    }
}
