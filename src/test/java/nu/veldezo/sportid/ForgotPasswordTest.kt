/*
 * Drives ForgotPasswordActivity through clicks on its send button while the sportIdUrl Koin
 * binding points at the SignInServer stub. It then reads back the stub's request log and the
 * activity that Robolectric recorded as started.
 */
package nu.veldezo.sportid

import nu.veldezo.event_core.idleUntil
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity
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

/** Forgot password: a blank address is refused; an address sends the reset request, opens the success modal and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val server = SignInServer()

    @Before fun pointAtServer() = loadKoinModules(module { single(named("sportIdUrl")) { server.url } })

    @After fun stop() = server.stop()

    @Test fun blankRefusedThenResetRequested() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val email = activity.findViewById<VeldezoInput>(R.id.email_input)
        activity.findViewById<android.view.View>(R.id.send_button).performClick()
        assertEquals("This field is required", email.errorText.text.toString())
        // The empty check is asserted without idling, so the refusal happens on the click itself
        // and no request reaches the stub.
        assertTrue(server.requests.isEmpty())

        email.setText("ann@example.org")
        activity.findViewById<android.view.View>(R.id.send_button).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Exactly one request was made, to the reset path.
        assertEquals(listOf("v1/forgot-password/request"), server.requests.map { it.first })
        // nextStartedActivity returns the intent that ForgotPasswordActivity started for the
        // modal.
        val modal = shadowOf(activity).nextStartedActivity
        assertEquals(SuccessModalActivity::class.java.name, modal.component?.className)
        // The title extra is a string resource id, read back as a Serializable.
        assertEquals(nu.veldezo.event_core.R.string.forgot_password_success_title, modal.getSerializableExtra("title"))
    }
}
