/*
 * Runs a PIN entry screen where keypad taps are forwarded to PinCodeViewModel and the fragment
 * only renders what that view model publishes back. The code LiveData drives the shown digits and
 * the delete button, error triggers a shake, loading toggles the progress bar, success leaves the
 * screen and events show toasts. The activity-scoped UserViewModel supplies the profile, which is
 * pushed into the fragment-scoped PinCodeViewModel whenever it changes.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.collectWithLifecycle
import nu.veldezo.event_core.components.observeEvents
import viewbinding.viewBinding
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding
import app.session.SessionInfo.primaryColorStateList
import user.UserViewModel
import util.lazyArgsHolder

@AndroidEntryPoint
class SettingsPinCodeFragment : Hilt_SettingsPinCodeFragment() {

    // View binding
    private val binding by viewBinding(FragmentSettingsPinCodeBinding::bind)

    val viewModel: PinCodeViewModel by viewModels()

    private val userViewModel: UserViewModel by activityViewModels()

    private val argsHolder by lazyArgsHolder(this)

    /**
     * Loaded in onViewCreated before the error observer is registered, so every shake has an
     * animation to start.
     */
    private var shakeAnimation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets -> windowInsets }

        // Load shake animation
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_animation)

        binding.progress.indeterminateTintList = primaryColorStateList()

        // Close fragment on back
        binding.backButton.setOnClickListener { viewModel.back() }

        // Initialize pin code keypad
        binding.keypad.apply {
            // Hide and initialize delete button
            deleteButton.visibility = View.GONE
            deleteButton.setOnClickListener { viewModel.deleteDigit() }

            // Initialize clear button
            clearButton.setOnClickListener { viewModel.clear() }

            // Initialize digit buttons, tagged "digit9" down to "digit0"
            (9 downTo 0).map { grid.findViewWithTag<TextView>("digit$it") }
                .forEach { digit ->
                    digit.setOnClickListener { viewModel.digitPressed(digit) }
                }
        }

        // Update pin code
        viewModel.code.observe(viewLifecycleOwner) { code ->
            binding.pinCode.text = code
            // The delete button shows only while at least one digit is entered; a null or empty
            // code hides it again, matching the GONE state set during keypad setup.
            binding.keypad.deleteButton.isVisible = !code.isNullOrEmpty()
        }

        // The profile comes from a view model scoped to the activity, so fragments of that
        // activity see one instance, and it is copied into the PIN view model on every change.
        userViewModel.profile.observe(viewLifecycleOwner) { profile ->
            viewModel.setProfile(profile)
        }

        // Shake the pin code on error
        viewModel.error.observe(viewLifecycleOwner) {
            binding.pinCode.startAnimation(shakeAnimation)
        }

        // Observe loading
        viewModel.loading.collectWithLifecycle(viewLifecycleOwner) { loading ->
            binding.progress.isVisible = loading
        }

        // Observe success
        viewModel.success.observe(viewLifecycleOwner) {
            // Success leaves through the activity's back dispatcher, the same path as a system
            // back press, rather than through viewModel.back().
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Observe events
        viewModel.events.observeEvents(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
