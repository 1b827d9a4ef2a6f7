package nu.veldezo.sportid

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth.AuthRepository
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import scopes.ScopeUtils
import passwordchange.ChangePasswordViewModel

/** Change password: the form's view model, signed in, against the sign-in server. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private val server = SignInServer()

    @Before fun signIn() {
        loadKoinModules(module { single(named("sportIdUrl")) { server.url } })
        val token = server.addAccount("ann@example.org", "secret1")
        GlobalContext.get().get<AuthRepository>().saveToken(AuthToken(token["value"] as String, token["refresh_token"] as String))
    }

    @After fun stop() = server.stop()

    private fun change(current: String): ChangePasswordViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = c2_2.B(ChangePasswordViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras,
            ScopeUtils.scopeOf(activity))
        vm.formState.setValue(current, "current_password")
        vm.formState.setValue("secret2", "new_password")
        vm.changePassword()
        repeat(1500) { shadowOf(Looper.getMainLooper()).idle(); if (vm.changePasswordLoading.value == false) return vm; Thread.sleep(10) }
        return vm
    }

    @Test fun newPasswordIsSaved() {
        assertEquals(Unit, change("secret1").changePasswordEvent.value)
        assertEquals("secret2", server.accounts.single().password)
    }

    @Test fun wrongCurrentPasswordIsShown() {
        val vm = change("wrong")
        assertEquals(R.string.error_wrong_password, vm.errorMessage.value)
        assertNull(vm.changePasswordEvent.value)
        assertEquals("secret1", server.accounts.single().password)
    }
}
