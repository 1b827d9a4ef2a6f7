package nu.veldezo.event_core.account

import android.Manifest
import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.onboarding.OnboardingFragment
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.auth.AuthRepository
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The account's ways in from an event's timeline: its profile header, the settings, the profile and its setup. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val server = ApiServer().apply {
        events[1L] = mapOf("id" to 1L, "name" to "City Run")
        timelines[1L] = listOf(mapOf("type" to "general", "title" to "Start moved"))
        eventSettings[1L] = mapOf("general_updates" to false)
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        // The app opens on this event's timeline.
        PreferenceStore.setSelectedEventId(1L)
    }
    private var signIn: SignInServer? = null

    @After fun stop() {
        server.stop()
        signIn?.stop()
    }

    private val MainActivity.screen: Fragment?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun View.withText(text: String): View? =
        allViews.firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** What shows [text] (its lists laid out tall enough to show every row), once it shows. */
    private fun MainActivity.find(text: String): View? = waitFor {
        window.decorView.allViews.filterIsInstance<RecyclerView>().toList().forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1000, 6000)
        }
        window.decorView.withText(text)
    }

    /** Taps what shows [text], once it shows. */
    private fun MainActivity.tap(text: String) {
        val found = find(text) ?: throw AssertionError("nothing shows \"$text\"")
        var view: View = found
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.click(id: Int) {
        waitFor { findViewById<View>(id)?.takeIf { it.isShown } }!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Without an account: header › profile › create profile (name, role, participant), the setup it leads to. */
    private fun MainActivity.openedSetup(): ProfileSetupFragment {
        tap("My profile")
        click(R.id.btn_create_profile)
        waitFor { findViewById<VeldezoInput>(R.id.name_input) }!!.editText.setText("Ann")
        click(R.id.role_runner)
        click(R.id.save_button)
        click(R.id.rb_participant)
        click(R.id.btn_save)
        return waitFor { screen as? ProfileSetupFragment }!!
    }

    /** A signed-in account on the sign-in stand-in, with its profile on the API stand-in unless just registered. */
    private fun signedIn(registered: Boolean = false): String {
        val signIn = SignInServer().also { signIn = it }
        loadKoinModules(module { single(named("sportIdUrl")) { signIn.url } })
        val token = signIn.addAccount("ann@example.org", "secret1")
        GlobalContext.get().get<AuthRepository>().saveToken(AuthToken(token["value"] as String, token["refresh_token"] as String))
        if (!registered) server.profiles["Bearer ${token["value"]}"] = mapOf("id" to 5L, "name" to "Ann Lee", "link" to "https://example.org/p/5")
        return token["value"] as String
    }

    /** The timeline's profile header: sign in opens the sign-in module's log-in, Settings the settings. */
    @Test fun theProfileHeaderOpensSignInAndSettings() {
        val activity = startedMainActivity()
        activity.tap("Sign in")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.tap("Settings")
        assertTrue(waitFor { activity.screen as? SettingsFragment } != null)
    }

    /**
     * Just registered (no profile on the API yet), the account gets its profile: Settings show Edit profile and Log out.
     * Log out: the sign-in server is told, the token and the profile are gone: Create account and Log in.
     */
    @Test fun logOutFromSettingsEndsTheSession() {
        val token = signedIn(registered = true)
        val activity = startedMainActivity()
        activity.tap("Settings")
        assertTrue(activity.find("Edit profile") != null)
        activity.tap("Log out")
        idleUntil { c2_2.q() == null && token !in signIn!!.tokens }
        assertNull(c2_2.q())
        assertFalse(token in signIn!!.tokens)
        assertTrue(activity.find("Create account") != null && activity.find("Log in") != null)
        assertNull(activity.window.decorView.withText("Edit profile"))
    }

    /** Settings › Features opens the features screen. */
    @Test fun theFeaturesRowOpensTheFeatures() {
        val activity = startedMainActivity()
        activity.tap("Settings")
        activity.tap("Features")
        assertTrue(waitFor { activity.screen as? SettingsFeaturesFragment } != null)
    }

    /** Without an account: header › profile › role; the role chosen is kept as the event's and sent. */
    @Test fun theRoleChosenIsSaved() {
        val activity = startedMainActivity()
        activity.tap("My profile")
        assertTrue(waitFor { activity.screen as? ProfileFragment } != null)
        activity.click(R.id.tv_role)
        assertTrue(waitFor { activity.screen as? OnboardingRoleFragment } != null)
        // Nothing chosen, nothing to save.
        assertFalse(activity.findViewById<View>(R.id.save_button).isEnabled)
        activity.click(R.id.role_runner)
        activity.click(R.id.save_button)
        idleUntil { server.profiles[""]?.get("event_settings") != null }
        assertEquals(mapOf("role" to "PARTICIPANT"), server.profiles[""]!!["event_settings"])
        assertEquals(ProfileRole.PARTICIPANT, PreferenceStore.getSelectedRole())
    }

    /** Without an account: header › profile › name; the name typed is kept. */
    @Test fun theNameIsChangedFromTheProfile() {
        val activity = startedMainActivity()
        activity.tap("My profile")
        activity.click(R.id.tv_name)
        assertTrue(waitFor { activity.screen as? OnboardingAnonymousNameFragment } != null)
        waitFor { activity.findViewById<VeldezoInput>(R.id.name_input) }!!.editText.setText("Ann")
        activity.click(R.id.save_button)
        assertEquals("Ann", PreferenceStore.defaultPreferences.getString("anonymous_name", null))
    }

    /** Signed in: header › profile › the QR sheet, and the scanner. */
    @Test fun theProfileOpensItsCodeAndTheScanner() {
        signedIn()
        val activity = startedMainActivity()
        activity.tap("My profile")
        activity.tap("My QR code")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(waitFor { host.childFragmentManager.fragments.lastOrNull() as? ProfileQrBottomSheetFragment } != null)
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        activity.tap("Scan a QR code")
        assertTrue(waitFor { activity.screen as? ScanQrFragment } != null)
    }

    /** Signed in: header › profile › Followers lists the profile's followers. */
    @Test fun theProfileOpensItsFollowers() {
        val token = signedIn()
        server.followers["Bearer $token"] = listOf(mapOf("id" to 2L, "firstName" to "Bo", "lastName" to "Lund"))
        val activity = startedMainActivity()
        activity.tap("My profile")
        activity.tap("Followers")
        val list = waitFor { (activity.screen as? FollowersFragment)?.binding?.listFollowers?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        assertEquals("Bo Lund", (list.getChildAt(0) as TextView).text.toString())
    }

    /** Signed in: Settings › Edit profile › Country › All countries; the country tapped in the list is sent. */
    @Test fun theCountryListChoiceIsSent() {
        val token = signedIn()
        server.countries += listOf(mapOf("code" to "NL", "name" to "Netherlands"), mapOf("code" to "NO", "name" to "Norway"))
        val activity = startedMainActivity()
        activity.tap("Settings")
        activity.tap("Edit profile")
        activity.tap("Country")
        activity.tap("All countries")
        assertTrue(waitFor { activity.screen as? CountryListFragment } != null)
        activity.tap("Norway")
        idleUntil { server.profiles["Bearer $token"]!!["country_code"] != null }
        assertEquals("NO", server.profiles["Bearer $token"]!!["country_code"])
    }

    /**
     * Without an account: header › profile › create profile, then the setup: "Allow location" asks for the permission,
     * and the last step's Continue goes back to the profile the user came from.
     */
    @Test fun theSetupAsksForLocationAndEndsWhereItStarted() {
        val activity = startedMainActivity()
        val setup = activity.openedSetup()
        val pager = setup.binding.vpProfileSetup
        activity.click(R.id.btn_next)
        val liveTracking = waitFor { setup.childFragmentManager.fragments.firstOrNull { it is ProfileSetupLiveTrackingFragment && it.isResumed } }!!
        liveTracking.requireView().findViewById<View>(R.id.btn_give_permission).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        while (pager.currentItem < pager.adapter!!.itemCount - 1) activity.click(R.id.btn_next)
        pager.findViewById<android.widget.EditText>(R.id.input).setText("1234")
        pager.findViewById<View>(R.id.button_claim).performClick()
        idleUntil { pager.findViewById<View>(R.id.button_continue).isEnabled }
        pager.findViewById<View>(R.id.button_continue).performClick()
        idleUntil { activity.screen is ProfileFragment }
        assertTrue(activity.screen is ProfileFragment)
    }

    /**
     * On a later visit of the event's timeline, a profile not yet through the intro sees it: its pages show their text;
     * Skip marks the profile's event settings onboarded.
     */
    @Test fun theIntroShowsOnALaterVisitUntilSkipped() {
        server.profiles[""] = mapOf("id" to 5L, "name" to "Ann")
        PreferenceStore.defaultPreferences.edit().putString("welcome_shown", "1").apply()
        val activity = startedMainActivity()
        val intro = waitFor { activity.screen as? OnboardingFragment }!!
        val compose = (intro.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun find(node: SemanticsNode, text: String): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull { find(it, text) }
        assertTrue(waitFor { find(compose.semanticsOwner.rootSemanticsNode, "Follow your event") } != null)
        find(compose.semanticsOwner.rootSemanticsNode, "Skip")!!.config[SemanticsActions.OnClick].action!!()
        idleUntil { (server.profiles[""]!!["event_settings"] as? Map<*, *>)?.get("onboarded") != null }
        assertEquals("Second", (server.profiles[""]!!["event_settings"] as Map<*, *>)["onboarded"])
        // The intro is left for good: the timeline shows, and does not open it again.
        idleUntil { activity.screen is TimelineFragment }
        repeat(20) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        assertTrue(activity.screen is TimelineFragment)
    }

    /** The setup's privacy step: its button makes the profile public and the setup moves on. */
    @Test fun thePrivacyStepSendsTheVisibilityAndMovesOn() {
        val activity = startedMainActivity()
        val setup = activity.openedSetup()
        repeat(3) { activity.click(R.id.btn_next) }
        val privacy = waitFor { setup.childFragmentManager.fragments.firstOrNull { it is ProfileSetupPrivacyFragment && it.isResumed } }!!
        privacy.requireView().findViewById<View>(R.id.btn_privacy_setting).performClick()
        idleUntil { setup.binding.vpProfileSetup.currentItem == 4 }
        assertEquals(false, server.profiles[""]!!["is_private"])
        assertEquals(4, setup.binding.vpProfileSetup.currentItem)
    }

    /** Signed in: the scanner refuses a code the API refuses, then one that is no profile's, and reads on; another user's profile code opens its participant. */
    @Test fun aScannedProfileCodeOpensItsParticipant() {
        signedIn()
        server.participantsById[6L] = mapOf("id" to 6L, "name" to "Bo Berg")
        server.profileQrCodes["Bearer other" to 1L] = mapOf("participant" to mapOf("id" to 6L, "name" to "Bo Berg"))
        // The other user's code, as the API gives it to them.
        val code = (URL(PreferenceStore.defaultPreferences.getString("api_base_url", null) + "v1/events/1/profile/qr-code").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer other") }.inputStream.reader().readText()
            .let { Moshi.Builder().build().adapter(Map::class.java).fromJson(it)!!["qr_code"] as String }
        val activity = startedMainActivity()
        activity.tap("My profile")
        activity.tap("Scan a QR code")
        val scanner = waitFor { activity.screen as? ScanQrFragment }!!
        // A code read, handed on as the scanner view's decoder thread hands it (its single mode then stops decoding).
        val decoded = BarcodeView::class.java.getDeclaredField("resultCallback").apply { isAccessible = true }.get(scanner.barcodeView.barcodeView) as Handler.Callback
        fun read(text: String) {
            decoded.handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)))
            ShadowLooper.idleMainLooper()
        }
        // A profile code the API refuses: said, and the scanner reads on.
        read("{\"id\":6,\"code\":\"not-the-code\"}")
        idleUntil { scanner.binding.tvError.isShown }
        ShadowLooper.idleMainLooper()
        read("https://example.org/p/6")
        assertTrue(scanner.binding.tvError.isShown)
        read(code)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val sheet = waitFor { host.childFragmentManager.fragments.lastOrNull() as? ParticipantDetailBottomSheetFragment }
        assertEquals(6L, sheet!!.requireArguments().getLong("participantId"))
    }
}
