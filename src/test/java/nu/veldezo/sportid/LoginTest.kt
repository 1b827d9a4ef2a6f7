/*
 * Tests LoginActivity in its Veldezo form and, swapped in, its Material form, against the
 * SignInServer stub. open builds the activity and returns the form fragment. logIn fills and
 * submits the form and, once loading ends, reads the two field errors. logsInAfterEmptyAndRefused
 * runs the same sequence on either design: an empty username, then a wrong password, then the
 * correct one.
 */
package nu.veldezo.sportid

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.idleUntil
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Log in through LoginActivity, both designs, against the sign-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = SignInServer()

    @Before fun pointAtServer() = loadKoinModules(module { single(named("sportIdUrl")) { server.url } })

    @After fun stop() = server.stop()

    /** The log-in screen; the theme's design is Veldezo, Material is put in its place. */
    private fun open(material: Boolean): Pair<LoginActivity, Fragment> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // commitNow replaces the Veldezo form before the fragment is looked up, so the returned
        // fragment is the Material one.
        if (material) activity.supportFragmentManager.commitNow {
            replace(R.id.fragment_container, MaterialLoginFragment().apply { arguments = Bundle.EMPTY })
        }
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
    }

    /** Fills the form and taps log in; the errors shown under the username and the password. */
    private fun logIn(fragment: Fragment, username: String, password: String): List<String?> {
        val errors = when (fragment) {
            is MaterialLoginFragment -> fragment.binding.run {
                usernameInput.setText(username)
                passwordInput.setText(password)
                loginButton.performClick()
                idleUntil { fragment.viewModel.loginLoading.value == false }
                listOf(usernameLayout.error, passwordLayout.error)
            }
            else -> (fragment as VeldezoLoginFragment).binding.run {
                usernameInput.setText(username)
                passwordInput.setText(password)
                loginButton.performClick()
                idleUntil { fragment.viewModel.loginLoading.value == false }
                // The Veldezo input keeps its error text view, so its text counts only while that
                // view is visible and is null otherwise; this matches the Material layout's null
                // error.
                listOf(usernameInput, passwordInput).map { it.errorText.text.takeIf { _ -> it.errorText.isVisible } }
            }
        }
        // Both branches yield CharSequence values; turning them into strings makes them comparable
        // with the expected lists.
        return errors.map { it?.toString() }
    }

    private fun logsInAfterEmptyAndRefused(material: Boolean) {
        server.addAccount("ann@example.org", "secret1")
        val (activity, fragment) = open(material)
        // For example, an empty username with password secret1 gives the required-field error
        // under the username only and sends nothing.
        assertEquals(listOf("This field is required", null), logIn(fragment, "", "secret1"))
        assertTrue(server.requests.isEmpty())
        // A wrong password does reach the stub; the refusal shows under the password field and the
        // screen stays open.
        assertEquals(listOf(null, "Wrong e-mail address or password"), logIn(fragment, "ann@example.org", "wrong"))
        assertFalse(activity.isFinishing)
        logIn(fragment, "ann@example.org", "secret1")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The value from c2_2.q() must be one of the tokens the stub issued.
        assertTrue(c2_2.q()!!.value in server.tokens.keys)
    }

    @Test fun veldezoDesign() = logsInAfterEmptyAndRefused(material = false)

    @Test fun materialDesign() = logsInAfterEmptyAndRefused(material = true)

    @Test fun forgotPasswordOpensItsScreen() {
        val (activity, fragment) = open(material = false)
        (fragment as VeldezoLoginFragment).binding.forgotPasswordButton.performClick()
        // Idling the main looper lets the click's work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ForgotPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Recreated (turned), the log-in screen keeps one form. */
    @Test fun recreatedScreenKeepsOneForm() {
        // After recreate, the restored fragment must be the only one, so the activity does not add
        // a second form when it is re-created.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup().recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
    }
}
