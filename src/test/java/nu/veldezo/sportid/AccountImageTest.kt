/*
 * Checks that ImageViewModel uploads and then clears the signed-in account's picture on the
 * SignInServer stub. The test points the sportIdUrl Koin binding at the stub, saves a token for a
 * new account and creates the view model on a bare ComponentActivity. It then saves a three-byte
 * image and null in turn, each time waiting for loading to end and for savedEvent to fire.
 */
package nu.veldezo.sportid

import androidx.activity.ComponentActivity
import app.auth.AuthRepository
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.idleUntil
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.image.ImageViewModel
import nu.veldezo.stubs.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import scopes.ScopeUtils

/** The account picture: sent as the multipart avatar, removed with an empty one. */
@RunWith(RobolectricTestRunner::class)
class AccountImageTest {
    private val server = SignInServer()

    @After fun stop() = server.stop()

    @Test fun pictureSentThenRemoved() {
        loadKoinModules(module { single(named("sportIdUrl")) { server.url } })
        val token = server.addAccount("ann@example.org", "secret1")
        GlobalContext.get().get<AuthRepository>().saveToken(AuthToken(token["value"] as String, token["refresh_token"] as String))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = c2_2.B(ImageViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras,
            ScopeUtils.scopeOf(activity))
        for (image in listOf(byteArrayOf(1, 2, 3), null)) {
            // This reset makes sure the Unit checked below comes from this save, not from the
            // previous one.
            vm.savedEvent.value = null
            vm.save(image)
            idleUntil { vm.loading.value == false }
            assertEquals(Unit, vm.savedEvent.value)
        }
        // The first recorded request, the upload, carried a multipart body.
        assertTrue(server.requests[0].second["content-type"]!!.startsWith("multipart/form-data"))
        // After the null save, the stored avatar_base64 is the empty string.
        assertEquals("", server.accounts.single().fields["avatar_base64"])
    }
}
