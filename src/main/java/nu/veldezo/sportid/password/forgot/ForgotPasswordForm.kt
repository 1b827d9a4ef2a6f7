package nu.veldezo.sportid.password.forgot

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.AuthRepository
import app.auth.ForgotPasswordContinuation
import kotlinx.coroutines.launch
import nu.veldezo.sportid.R
import org.koin.android.ext.android.get
import settings.appearance.LambdaDispatcher

/**
 * The forgot-password form both designs share: a blank address is refused; otherwise the reset request
 * (ForgotPasswordContinuation, case 1) is sent, and once the server took it the success modal opens and the screen closes.
 */
internal fun Fragment.bindForgotPasswordForm(view: View, email: TextView, showError: (String?) -> Unit) {
    view.findViewById<View>(R.id.close_button).setOnClickListener { requireActivity().finish() }
    val progress = view.findViewById<View>(R.id.progress)
    view.findViewById<View>(R.id.send_button).setOnClickListener {
        val address = email.text.toString().trim()
        if (address.isEmpty()) return@setOnClickListener showError(getString(R.string.error_field_required))
        showError(null)
        progress.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            val sent = runCatching { ForgotPasswordContinuation(get<AuthRepository>(), address, 1)() }.isSuccess
            progress.isVisible = false
            if (sent) {
                // The success modal opens and the screen closes (settings.appearance.LambdaDispatcher kind 20).
                LambdaDispatcher(20, requireActivity()).invoke(true)
            } else showError(getString(R.string.error_generic))
        }
    }
}
