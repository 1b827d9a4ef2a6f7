/*
 * Exercises the change-password screen against the SignInServer stub, with one account whose
 * password is secret1. @Before binds sportIdUrl to the stub and stores that account's tokens. The
 * activity is built lazily on first use, so each test runs after that set-up. One test uses the
 * Veldezo form the activity shows and expects the new password to be stored with RESULT_OK. The
 * other swaps in the Material form and expects a wrong current password to be refused on the form.
 */
package nu.veldezo.sportid

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.commitNow
import app.auth.AuthRepository
import nu.veldezo.event_core.idleUntil
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Change password through ChangePasswordActivity, signed in, against the sign-in server. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private val server = SignInServer()
    private val activity by lazy { Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get() }

    @Before fun signIn() {
        loadKoinModules(module { single(named("sportIdUrl")) { server.url } })
        val token = server.addAccount("ann@example.org", "secret1")
        GlobalContext.get().get<AuthRepository>().saveToken(AuthToken(token["value"] as String, token["refresh_token"] as String))
    }

    @After fun stop() = server.stop()

    @Test fun newPasswordIsSaved() {
        // The activity shows the Veldezo form by default, so the cast holds only without a prior
        // swap.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as VeldezoChangePasswordFragment
        fragment.binding.currentPasswordInput.setText("secret1")
        fragment.binding.newPasswordInput.setText("secret2")
        fragment.binding.changePasswordButton.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("secret2", server.accounts.single().password)
    }

    @Test fun refusalIsShown() {
        val fragment = MaterialChangePasswordFragment().apply { arguments = Bundle.EMPTY }
        // commitNow puts the Material form in place synchronously, so its binding exists on the
        // next line.
        activity.supportFragmentManager.commitNow { replace(R.id.fragment_container, fragment) }
        fragment.binding.currentPasswordInput.setText("wrong")
        fragment.binding.newPasswordInput.setText("secret2")
        fragment.binding.changePasswordButton.performClick()
        // Loading is also false before any request, so the wait also needs the request to have
        // reached the stub.
        idleUntil { server.requests.isNotEmpty() && fragment.viewModel.changePasswordLoading.value == false }
        assertEquals("The current password is wrong", fragment.binding.currentPasswordLayout.error.toString())
        assertFalse(activity.isFinishing)
        // The refused change leaves the stored password unchanged.
        assertEquals("secret1", server.accounts.single().password)
    }
}
