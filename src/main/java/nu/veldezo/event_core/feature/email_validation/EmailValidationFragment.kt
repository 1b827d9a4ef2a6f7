/*
 * Shows the e-mail address passed in and lets the user ask for the confirmation mail again. The
 * outcome appears as a status text, and close navigates up.
 */
package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.auth.AuthRepository
import app.auth.ForgotPasswordContinuation
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import kotlinx.coroutines.launch
import navhost.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentEmailValidationBinding
import org.koin.core.context.GlobalContext

/** Asks the user to confirm the e-mail address given (argument "email"); the confirmation mail can be sent again. */
@AndroidEntryPoint
class EmailValidationFragment : Hilt_EmailValidationFragment() {

    private val binding by viewBinding(FragmentEmailValidationBinding::bind) {}
    val navController = lazyNavController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument gives an empty address rather than null.
        val email = arguments?.getString("email").orEmpty()
        binding.tvEmail.text = email
        binding.closeButton.setOnClickListener { navController.value.navigateUp() }
        binding.btnResend.setOnClickListener {
            // Disabled while the request runs so taps cannot start overlapping sends. It is
            // re-enabled after success and failure alike.
            binding.btnResend.isEnabled = false
            // The coroutine belongs to the view's lifecycle and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // The sign-in API sends the confirmation mail again (ForgotPasswordContinuation kind 0).
                val sent = runCatching { ForgotPasswordContinuation(GlobalContext.get().get<AuthRepository>(), email, 0).invoke() }.isSuccess
                binding.tvStatus.setText(if (sent) R.string.email_validation_sent else R.string.email_validation_failed)
                binding.tvStatus.isVisible = true
                binding.btnResend.isEnabled = true
            }
        }
    }
}
