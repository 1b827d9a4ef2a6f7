/*
 * Tests RegisterActivity's Veldezo form against the SignInServer stub. open starts the activity
 * with an explicit intent and returns its form fragment. fillIn types the names, e-mail and
 * password, picks the first item of each popup picker, ticks both checkboxes and taps register.
 * The tests then check a successful sign-up, a blank form and an address that is already taken.
 */
package nu.veldezo.sportid

import android.app.Activity
import android.content.Intent
import android.widget.PopupMenu
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import nu.veldezo.event_core.idleUntil

/** Register: the form posts v2/auth/register to the sign-in server; errors show on the form. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val server = SignInServer()

    @Before fun pointAtServer() = loadKoinModules(module { single(named("sportIdUrl")) { server.url } })

    @After fun stop() = server.stop()

    private fun open(): Pair<RegisterActivity, VeldezoRegisterFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterActivity::class.java)
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as VeldezoRegisterFragment
    }


    private fun fillIn(fragment: VeldezoRegisterFragment, email: String) = fragment.binding.run {
        accountFirstNameInput.editText.setText("Ann")
        accountLastNameInput.editText.setText("Berg")
        accountEmailInput.editText.setText(email)
        accountTextPasswordInput.editText.setText("secret1")
        // Each picker opens a PopupMenu; calling the shadow's click listener with item 0 picks the
        // first option, as a tap would.
        for (picker in listOf(checkAccount, textSelectGender)) {
            picker.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        }
        // Both boxes are ticked, since an unticked policy box shows its own error, as the
        // blank-form test expects.
        checkPolicy.isChecked = true
        checkPermission.isChecked = true
        registerButton.performClick()
    }

    @Test fun registeringSignsInAndReturnsOk() {
        val (activity, fragment) = open()
        fillIn(fragment, "ann@example.org")
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Ann", server.accounts.single().fields["first_name"])
        // The single token the stub issued is the value that c2_2.q() returns.
        assertEquals(server.tokens.keys.single(), c2_2.q()!!.value)
    }

    @Test fun emptyFieldsShowErrorsAndSendNothing() {
        val (_, fragment) = open()
        // Validation is read without idling: the click itself sets the errors and sends nothing.
        fragment.binding.registerButton.performClick()
        assertEquals("This field is required", fragment.binding.accountFirstNameInput.errorText.text.toString())
        assertEquals("Please accept the terms", fragment.binding.checkPolicy.error.toString())
        assertTrue(server.requests.isEmpty())
    }

    @Test fun serverErrorIsShown() {
        // An account already holds this address, so registration fails with the stub's duplicate
        // message, shown as a toast while the screen stays open.
        server.addAccount("ann@example.org", "other")
        val (activity, fragment) = open()
        fillIn(fragment, "ann@example.org")
        // The failure shows only as a toast, so the wait is on the latest toast text rather than
        // on the activity.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This e-mail address is already in use", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
    }
}
