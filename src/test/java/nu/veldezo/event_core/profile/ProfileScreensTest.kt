/*
 * Robolectric tests cover profile creation, the profile screen's page choice, the setup wizard,
 * the QR sheet, the country list, the start-number sheet, e-mail validation and the photo step.
 * The activity field starts the server, stores its URL and selected event 7, and then starts
 * MainActivity, so every test begins with those preferences set. show() sets nav_main again and
 * navigates, returning the primary fragment's view, while bottom sheets are read from the host's
 * fragment list instead. The tests check both what the server received and what the app stored in
 * preferences.
 */
package nu.veldezo.event_core.profile

import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.shared.components.VeldezoInput
import com.google.zxing.Result
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import profilesetup.ImageSetupCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val server = ApiServer()
    /**
     * The preferences are written before startedMainActivity, so the activity reads the server URL
     * and the selected event at start.
     */
    private val activity = run {
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        nu.veldezo.event_core.startedMainActivity()
    }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @After fun stop() = server.stop()

    private fun show(destination: Int, args: android.os.Bundle? = null): android.view.View {
        // The graph is set on every call, so a test can call show more than once, as
        // profileScreenPicksItsPage does.
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(destination, args)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun layOut(view: android.view.View) {
        // EXACTLY specs force a size of 1000 by 2000, so list rows and pager pages are created;
        // idling afterwards runs the work they post.
        val exactly = android.view.View.MeasureSpec.EXACTLY
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(2000, exactly))
        view.layout(0, 0, 1000, 2000)
        ShadowLooper.idleMainLooper()
    }

    /** A user without an account creates a profile: the stand-in receives name and role, the app keeps them. */
    @Test fun createProfileSendsAndKeepsNameAndRole() {
        val view = show(R.id.onboardingCreateProfileFragment)
        view.findViewById<VeldezoInput>(R.id.name_input).editText.setText("Ann")
        // The assertions below expect the SUPPORTER role after this single click on the role
        // viewer.
        view.findViewById<android.view.View>(R.id.role_viewer).performClick()
        view.findViewById<android.view.View>(R.id.save_button).performClick()
        // The wait ends once the current destination's parent is profile_setup_graph, which means
        // the save has led into the setup wizard.
        idleUntil { host.navController.currentDestination?.parent?.id == R.id.profile_setup_graph }
        assertEquals("Ann", server.profiles[""]?.get("name"))
        assertEquals(mapOf("role" to "SUPPORTER"), server.profiles[""]?.get("event_settings"))
        // Besides the server, the name is kept under "anonymous_name" and the role as the selected
        // role.
        assertEquals("Ann", PreferenceStore.defaultPreferences.getString("anonymous_name", null))
        assertEquals(ProfileRole.SUPPORTER, PreferenceStore.getSelectedRole())
    }

    /**
     * The profile screen shows its page in profile_container of its own child fragment manager;
     * the page is null until it is added.
     */
    private fun profilePage() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.profile_container)

    /** Signed in with an event chosen, the profile screen fetches the profile and shows it for the event. */
    @Test fun profileScreenShowsTheSignedInProfileForTheEvent() {
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        server.profiles["Bearer abc"] = mapOf("id" to 5L, "name" to "Ann", "event_settings" to mapOf("role" to "PARTICIPANT"),
            "participant" to mapOf("id" to 11L, "race" to mapOf("id" to 2L, "name" to "10K")))
        show(R.id.profileFragment)
        // The name text changes only once the profile fetch completes, so the wait depends on it.
        idleUntil { profilePage()?.view?.findViewById<TextView>(R.id.tv_name)?.text == "Ann" }
        val page = profilePage()!!
        assertTrue(page is EventProfileFragment)
        assertEquals("Participant", page.requireView().findViewById<TextView>(R.id.tv_role).text)
        assertEquals("10K", page.requireView().findViewById<TextView>(R.id.tv_participant).text)
    }

    /** Without an account the anonymous page shows; signed in with no event, the profile across events. */
    @Test fun profileScreenPicksItsPage() {
        // With an anonymous name and no token, the anonymous page is expected.
        PreferenceStore.defaultPreferences.edit().putString("anonymous_name", "Bo").apply()
        show(R.id.profileFragment)
        assertTrue(profilePage() is AnonymousProfileFragment)
        assertEquals("Bo", profilePage()!!.requireView().findViewById<TextView>(R.id.tv_name).text)
        c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        // After a token is set and no event is selected, the same screen must pick the page that
        // covers all events.
        PreferenceStore.setSelectedEventId(null)
        show(R.id.profileFragment)
        assertTrue(profilePage() is GlobalProfileFragment)
    }

    /** The setup wizard: the role, then the pager's steps; each choice reaches the stand-in, up to the start number claimed on the last step. */
    @Test fun setupWizardStoresEachStep() {
        var view = show(R.id.profile_setup_graph)
        // The first screen of the setup graph is the role choice; picking participant and saving
        // must send "PARTICIPANT".
        view.findViewById<android.view.View>(R.id.rb_participant).performClick()
        view.findViewById<android.view.View>(R.id.btn_save).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.profileSetupFragment }
        assertEquals(mapOf("role" to "PARTICIPANT"), server.profiles[""]?.get("event_settings"))
        assertEquals(ProfileRole.PARTICIPANT, PreferenceStore.getSelectedRole())
        ShadowLooper.idleMainLooper()
        val setup = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val pager = setup.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_profile_setup)
        // Laying out the setup view makes the pager create its step fragments, which the next
        // lookup needs.
        layOut(setup); ShadowLooper.idleMainLooper()
        // The notifications step is found among the setup fragment's children, and saving it adds
        // both update flags to the existing role.
        host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is ProfileSetupNotificationsFragment }.requireView().findViewById<android.view.View>(R.id.btn_save).performClick()
        // The wait ends when event_settings differs from the role-only map stored earlier.
        idleUntil { server.profiles[""]?.get("event_settings") != mapOf("role" to "PARTICIPANT") }
        assertEquals(mapOf("role" to "PARTICIPANT", "general_updates" to true, "live_tracking_updates" to true), server.profiles[""]?.get("event_settings"))
        // Pressing next itemCount - 1 times moves from index 0 to the last page; with six pages,
        // for example, five presses reach index 5.
        repeat(pager.adapter!!.itemCount - 1) { setup.findViewById<android.view.View>(R.id.btn_next).performClick(); ShadowLooper.idleMainLooper() }
        layOut(setup); ShadowLooper.idleMainLooper()
        assertEquals(pager.adapter!!.itemCount - 1, pager.currentItem)
        pager.findViewById<android.widget.EditText>(R.id.input).setText("1234")
        pager.findViewById<android.view.View>(R.id.button_claim).performClick()
        // Claiming is asynchronous, so the wait requires both the stored start number and the
        // continue button becoming enabled.
        idleUntil { server.profiles[""]?.get("start_number") == "1234" && pager.findViewById<android.view.View>(R.id.button_continue).isEnabled }
        pager.findViewById<android.view.View>(R.id.button_continue).performClick()
        ShadowLooper.idleMainLooper()
        // The start number was the last step: the setup closes.
        assertEquals(R.id.onboardingRoleFragment, host.navController.currentDestination?.id)
    }

    /** The QR sheet shows the profile's link and draws its QR code in the event, which reads back as the API gave it. */
    @Test fun qrSheetShowsTheProfilesCodeInTheEvent() {
        server.profiles[""] = mapOf("id" to 5L, "name" to "Ann", "link" to "https://example.org/p/5")
        // The QR data is keyed by the profile key and event 7, the selected event.
        server.profileQrCodes["" to 7L] = mapOf("participant" to mapOf("id" to 6L, "name" to "Ann"))
        // The sheet reads the profile from the activity-scoped UserViewModel, so it is refreshed
        // and loaded before the sheet opens.
        androidx.lifecycle.ViewModelProvider(activity)[user.UserViewModel::class.java].refresh()
        idleUntil { androidx.lifecycle.ViewModelProvider(activity)[user.UserViewModel::class.java].profile.value != null }
        show(R.id.profileQrBottomSheetFragment)
        // The bottom sheet is the last fragment in the host's manager.
        val sheet = host.childFragmentManager.fragments.last().requireView()
        idleUntil { sheet.findViewById<android.view.View>(R.id.content).isShown }
        val bitmap = (sheet.findViewById<android.widget.ImageView>(R.id.qr_image_view).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // getPixels copies ARGB ints, which RGBLuminanceSource accepts as given.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // PURE_BARCODE tells the reader the image contains only the code, so it skips searching
        // for it.
        val text = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source)), mapOf(com.google.zxing.DecodeHintType.PURE_BARCODE to true)).text
        // The decoded text is JSON holding participant id 6 from the QR data and the code the
        // server keeps for that id.
        assertEquals("{\"id\":6,\"code\":\"${server.profileCodes[6L]}\"}", text)
        assertEquals("https://example.org/p/5", sheet.findViewById<TextView>(R.id.tv_link).text)
    }

    /** The country list shows the countries the API gives; a tap hands the chosen one back and closes the list. */
    @Test fun countryChosenFromTheList() {
        server.countries += listOf(mapOf("code" to "NL", "name" to "Netherlands"), mapOf("code" to "NO", "name" to "Norway"))
        var chosen: String? = null
        // The listener is registered before the list opens, so the chosen code cannot be missed.
        host.childFragmentManager.setFragmentResultListener(CountryListFragment.REQUEST_COUNTRY, activity) { _, result ->
            chosen = result.getString(CountryListFragment.EXTRA_COUNTRY_CODE)
        }
        val list = show(R.id.countryListFragment).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The count must be exactly the two countries given to the server.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        layOut(list)
        // Position 1 is the second country, so the expected code is "NO".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("NO", chosen)
        // After the list closes, the current destination is onboardingRoleFragment.
        assertEquals(R.id.onboardingRoleFragment, host.navController.currentDestination?.id)
    }

    /** The start-number sheet claims the number typed for the profile, then closes on continue. */
    @Test fun startNumberSheetClaimsTheNumber() {
        show(R.id.profileStartNumberBottomSheetFragment)
        val sheet = host.childFragmentManager.fragments.last()
        val view = sheet.requireView()
        view.findViewById<android.widget.EditText>(R.id.input).setText("77")
        view.findViewById<android.view.View>(R.id.button_claim).performClick()
        idleUntil { server.profiles[""]?.get("start_number") == "77" && view.findViewById<android.view.View>(R.id.button_continue).isEnabled }
        view.findViewById<android.view.View>(R.id.button_continue).performClick()
        ShadowLooper.idleMainLooper()
        // Either state passes, depending on whether the dismissal has finished when the check
        // runs.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    /** The e-mail validation screen sends the confirmation mail again through the sign-in API. */
    @Test fun emailValidationSendsTheMailAgain() {
        // The resend goes to a separate local sign-in server that holds this account.
        val signIn = nu.veldezo.stubs.SignInServer().apply { addAccount("ann@example.org", "secret1") }
        // A Koin module overrides the "sportIdUrl" single with the local server's URL before the
        // screen is shown, so the resend reaches it.
        org.koin.core.context.loadKoinModules(org.koin.dsl.module { single(org.koin.core.qualifier.named("sportIdUrl")) { signIn.url } })
        val view = show(R.id.emailValidationFragment, android.os.Bundle().apply { putString("email", "ann@example.org") })
        view.findViewById<android.view.View>(R.id.btn_resend).performClick()
        val status = view.findViewById<TextView>(R.id.tv_status)
        // The status text becomes visible only after the resend completes.
        idleUntil { status.isShown }
        assertEquals(activity.getString(R.string.email_validation_sent), status.text)
        signIn.stop()
    }

    /** The photo step sends a picked image to the cropper, then sends the cropped image as the profile's photo. */
    @Test fun photoStepSendsTheCroppedImage() {
        server.profiles[""] = mapOf("id" to 5L, "name" to "Ann")
        // The photo step needs a loaded profile, so the activity's UserViewModel is refreshed and
        // awaited first.
        androidx.lifecycle.ViewModelProvider(activity)[user.UserViewModel::class.java].refresh()
        idleUntil { androidx.lifecycle.ViewModelProvider(activity)[user.UserViewModel::class.java].profile.value != null }
        show(R.id.profile_setup_graph)
        host.navController.navigate(R.id.profileSetupFragment)
        ShadowLooper.idleMainLooper()
        val setupFragment = host.childFragmentManager.primaryNavigationFragment!!
        val pager = setupFragment.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_profile_setup)
        // Index 4 holds the image step that is looked up next, and laying out the view creates its
        // fragment.
        pager.currentItem = 4
        layOut(setupFragment.requireView())
        val step = setupFragment.childFragmentManager.fragments.first { it is ProfileSetupImageFragment } as ProfileSetupImageFragment
        val file = java.io.File(activity.cacheDir, "picked.png")
        // A 2 by 2 PNG is written to the cache directory to serve as the picked image.
        file.outputStream().use { android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val picked = android.net.Uri.fromFile(file)
        // The picked URI goes to ImageSetupCallback(step, 0), and the next started activity must
        // then be the cropper.
        ImageSetupCallback(step, 0).onActivityResult(picked)
        // generateSequence stops at the first null, so first() takes the first started activity
        // and throws if none was started.
        val crop = generateSequence { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }.first()
        assertEquals(com.canhub.cropper.CropImageActivity::class.java.name, crop.component?.className)
        // The crop result gives the picked URI as both the original and the cropped image.
        val cropped = com.canhub.cropper.CropImage.ActivityResult(picked, picked, null, floatArrayOf(), android.graphics.Rect(), 0, android.graphics.Rect(), 1)
        // Result code -1 is Activity.RESULT_OK, and the crop result is carried under
        // "CROP_IMAGE_EXTRA_RESULT".
        ImageSetupCallback(step, 4).onActivityResult(androidx.activity.result.ActivityResult(-1, android.content.Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", cropped)))
        // The wait requires both the upload on the server and the pager moving on to index 5.
        idleUntil { server.photos[""] != null && pager.currentItem == 5 }
        // The bytes on the server must equal the file's bytes, so the cropped image's file is sent
        // unchanged.
        assertEquals(file.readBytes().toList(), server.photos[""]!!.toList())
    }
}
