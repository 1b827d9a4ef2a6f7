/*
 * Veldezo variant of the forgot-password form: the shared binder gets the VeldezoInput's edit text
 * and reports errors through that input's setError.
 */
package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R

/** The forgot-password form, Veldezo design. */
class VeldezoForgotPasswordFragment : Fragment(R.layout.fragment_veldezo_forgot_password) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = view.findViewById<VeldezoInput>(R.id.email_input)
        bindForgotPasswordForm(view, email.editText) { email.setError(it) }
    }
}
