package nu.veldezo.sportid

import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.android.gms.internal.measurement.c2_2
import core.SportIdViewModel
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import scopes.ScopeUtils

/** Log in: the form's view model (Koin's lookup, c2_2.B) against the sign-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = SignInServer()

    @Before fun pointAtServer() = loadKoinModules(module { single(named("sportIdUrl")) { server.url } })

    @After fun stop() = server.stop()

    private fun form(username: String, password: String): SportIdViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = c2_2.B(SportIdViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras,
            ScopeUtils.scopeOf(activity))
        vm.formState.setValue(username, "username")
        vm.formState.setValue(password, "password")
        vm.login()
        repeat(1500) { shadowOf(Looper.getMainLooper()).idle(); if (vm.loginLoading.value == false) return vm; Thread.sleep(10) }
        return vm
    }

    @Test fun loggingInStoresTheToken() {
        server.addAccount("ann@example.org", "secret1")
        assertEquals(Unit, form("ann@example.org", "secret1").loginEvent.value)
        assertTrue(c2_2.q()!!.value in server.tokens.keys)
    }

    @Test fun emptyFieldIsRequiredAndNothingSent() {
        val vm = form("", "secret1")
        assertEquals(R.string.error_field_required, vm.errorMessage.value)
        assertNull(vm.passwordError.value)
        assertTrue(server.requests.isEmpty())
    }

    @Test fun refusedPasswordIsShown() {
        server.addAccount("ann@example.org", "secret1")
        val vm = form("ann@example.org", "wrong")
        assertEquals(R.string.error_wrong_credentials, vm.passwordError.value)
        assertNull(vm.loginEvent.value)
        assertNull(c2_2.q())
    }
}
