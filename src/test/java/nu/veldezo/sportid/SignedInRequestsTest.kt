/*
 * Runs the main activity under Robolectric against a SignInServer, signs an account in by saving
 * its token pair into the AuthRepository taken from Koin, then sends profile updates and password
 * calls and checks what the server recorded. The setup order matters: the server URL is loaded
 * into Koin before the activity is built, so every request goes to the stub. Each test reads
 * server.requests, a list of (path, lowercase headers) pairs in call order.
 */
package nu.veldezo.sportid

import android.os.Looper
import app.auth.AuthRepository
import app.auth.ForgotPasswordContinuation
import appstate.ActivityTracker
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.User
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import retrofit2.HttpException

/** Signed-in requests: headers, refresh on 401 and retry, log out when the refresh fails. */
@RunWith(RobolectricTestRunner::class)
class SignedInRequestsTest {
    private val server = SignInServer()
    private lateinit var repository: AuthRepository

    @Before fun signIn() {
        // Loaded before the activity is built, so that anything resolving the "sportIdUrl" name
        // gets the stub's address.
        loadKoinModules(module { single(named("sportIdUrl")) { server.url } })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets the work posted during setup finish before the repository is read from Koin.
        shadowOf(Looper.getMainLooper()).idle()
        repository = GlobalContext.get().get()
        val token = server.addAccount("ann@example.org", "secret1")
        // The token's value and refresh token are saved, so later requests go out signed in.
        repository.saveToken(AuthToken(token["value"] as String, token["refresh_token"] as String))
    }

    @After fun stop() = server.stop()

    /**
     * runBlocking makes the suspend call synchronous, and any HttpException reaches the caller.
     */
    private fun update() = runBlocking { repository.api.updateUser(mapOf("first_name" to "Ann")) }

    @Test fun requestCarriesTheTokenAndAppHeaders() {
        assertEquals("Ann", update().firstName)
        val headers = server.requests.last().second
        assertEquals("Bearer ${c2_2.q()!!.value}", headers["authorization"])
        assertTrue(headers.containsKey("x-veldezo-version-code"))
    }

    @Test fun signedOutRequestCarriesTheInstallIdentifier() {
        // commit() writes at once, so the request that follows already goes out without a token;
        // its outcome is ignored because only the header is checked.
        c2_2.defaultPreferences.edit().remove("token").putString("unique_identifier", "install-1").commit()
        runCatching { update() }
        assertEquals("Bearer install-1", server.requests.last().second["authorization"])
    }

    @Test fun expiredTokenIsRefreshedAndTheRequestRetried() {
        val old = c2_2.q()
        server.expireTokens()
        assertEquals("Ann", update().firstName)
        // The first update is rejected, the token is refreshed, and the same update is sent again.
        assertEquals(listOf("v1/user/update", "v1/token/refresh", "v1/user/update"), server.requests.map { it.first })
        assertNotEquals(old, c2_2.q())
    }

    @Test fun failedRefreshLogsOut() {
        server.expireTokens()
        server.revokeRefreshTokens()
        val error = runCatching { update() }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        assertNull(c2_2.q())
    }

    @Test fun forgotPasswordAndResendReachTheServer() = runBlocking {
        val user = ForgotPasswordContinuation(repository, "ann@example.org", 0)() as User
        assertEquals("ann@example.org", user.email)
        assertEquals(Unit, ForgotPasswordContinuation(repository, "ann@example.org", 1)())
        // Continuation step 0 calls the resend endpoint and step 1 calls forgot-password, so the
        // paths appear in that order.
        assertEquals(listOf("v2/auth/email/resend", "v1/forgot-password/request"), server.requests.map { it.first })
    }

    @Test fun logoutEndsTheSessionOnTheServer() = runBlocking {
        val token = c2_2.q()!!.value
        ActivityTracker.mainActivity!!.viewModel.logout(true)
        assertNull(c2_2.q())
        // Logging out must also remove the token from the server's own list.
        assertTrue(token !in server.tokens)
    }
}
