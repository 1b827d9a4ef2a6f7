/*
 * Wires the password screen to the shared edit-profile view model. Both inputs pass their text to
 * PasswordFieldCallback objects, and the model's loading state and two error values feed back into
 * the same class. Each listener and callback is built with this fragment and an integer, and only
 * that integer tells the instances apart, so each number's behaviour lives in those classes.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import navigation.ApiClient
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfilePasswordBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.event_core.feature.settings.editprofile.observeSaving
import ui.password.PasswordBindingFunction
import ui.password.PasswordClickListener
import ui.password.PasswordFieldCallback
import viewbinding.viewBinding

/** Changes the password: the current one and the new one, each checked before the sign-in module's change call. */
@AndroidEntryPoint
class SettingsEditProfilePasswordFragment : Hilt_SettingsEditProfilePasswordFragment() {

    val binding: FragmentSettingsEditProfilePasswordBinding by viewBinding(PasswordBindingFunction.BIND)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_graph)
    /**
     * Lazy, so findNavController runs only on first access, once the fragment sits in a navigation
     * host, rather than at construction.
     */
    val apiClientLazy: Lazy<Any> = lazy { ApiClient(findNavController()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener(PasswordClickListener(this, 0))
        binding.saveButton.setOnClickListener(PasswordClickListener(this, 1))
        binding.passwordInput.doAfterTextChanged { PasswordFieldCallback(this, 0).invoke(it.toString()) }
        binding.confirmPasswordInput.doAfterTextChanged { PasswordFieldCallback(this, 1).invoke(it.toString()) }
        // A null loading value is treated as false.
        viewModel.loading.observe(viewLifecycleOwner) { PasswordFieldCallback(this, 2).invoke(it == true) }
        // These observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and a new view registers fresh ones.
        viewModel.passwordError.observe(viewLifecycleOwner) { PasswordFieldCallback(this, 3).invoke(it) }
        viewModel.confirmPasswordError.observe(viewLifecycleOwner) { PasswordFieldCallback(this, 4).invoke(it) }
        observeSaving(viewModel, binding.loader, null)
    }
}
