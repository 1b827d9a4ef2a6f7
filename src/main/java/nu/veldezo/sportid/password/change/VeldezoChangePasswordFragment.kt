/*
 * Renders the Veldezo change-password form, built from VeldezoInput components, against a
 * ChangePasswordViewModel. When the config has a primary color, onViewCreated tints the close
 * button, title, both password icons, submit button and progress bar, and gives every VeldezoInput
 * in the tree that color as its error background. It then fills both fields from the view model,
 * routes edits and clicks to handlers, and observes the error, new-password error and loading
 * streams for the view's lifetime.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import callbacks.ViewBindingCallback
import common.ObserverAdapter
import app.coroutines.SwitchSupplier
import core.SportIdConfig
import passwordchange.ChangePasswordViewModel
import di.DependencyComponent
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding
import passwordui.SportunityChangePasswordClickListener
import app.password.change.VeldezoChangePasswordHandler
import passwordui.ViewModelOwnerProvider
import textinput.observeTextChanges
import viewbinding.viewBinding
import viewmodels.ViewModelInitializer

internal class VeldezoChangePasswordFragment :
    Fragment(R.layout.fragment_veldezo_change_password), DependencyComponent {
    val binding: FragmentVeldezoChangePasswordBinding by viewBinding(
        this,
        FragmentVeldezoChangePasswordBinding::bind,
        ViewBindingCallback(5)
    )

    /**
     * Created on first read of viewModel via ViewModelOwnerProvider; NONE mode does no locking, so
     * reads must stay on the main thread.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(10, this, ViewModelOwnerProvider(1, this))
    )

    val viewModel: ChangePasswordViewModel
        get() = viewModelLazy.value as ChangePasswordViewModel

    private val config by lazy(SwitchSupplier(19, this))

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Primary color configuration
        (config as SportIdConfig).primaryColor?.let { primaryColor ->

            // Color resources
            val tintList = ColorStateList.valueOf(primaryColor)

            // Apply color resources
            binding.closeButton.imageTintList = tintList
            binding.title.setTextColor(primaryColor)
            // VeldezoInput takes an icon color directly through setIconTint, so no tint list is
            // needed.
            binding.currentPasswordInput.setIconTint(primaryColor)
            binding.newPasswordInput.setIconTint(primaryColor)
            binding.changePasswordButton.backgroundTintList = tintList
            binding.progress.indeterminateTintList = tintList

            // Apply color resources to inputs
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach {
                // descendants covers the full subtree under the root, so both password inputs and
                // any other nested VeldezoInput get the error background.
                it.setErrorBackgroundColor(primaryColor)
            }
        }

        // Close view
        binding.closeButton.setOnClickListener(SportunityChangePasswordClickListener(this, 0))

        // Current password view
        binding.currentPasswordInput.setText(viewModel.currentPassword())
        // Edits are observed on each component's inner editText, because VeldezoInput wraps the
        // actual text field.
        observeTextChanges(binding.currentPasswordInput.editText, VeldezoChangePasswordHandler(this, 0))

        // New password view
        binding.newPasswordInput.setText(viewModel.newPassword())
        observeTextChanges(binding.newPasswordInput.editText, VeldezoChangePasswordHandler(this, 1))

        // Change password button
        binding.changePasswordButton.setOnClickListener(SportunityChangePasswordClickListener(this, 1))

        // Bind view
        viewModel.run {
            // These observers end with viewLifecycleOwner, so each new view gets a fresh set and a
            // destroyed one receives no updates.
            errorMessage.observe(
                viewLifecycleOwner,
                ObserverAdapter(VeldezoChangePasswordHandler(this@VeldezoChangePasswordFragment, 3), 28)
            )
            newPasswordError.observe(
                viewLifecycleOwner,
                ObserverAdapter(VeldezoChangePasswordHandler(this@VeldezoChangePasswordFragment, 4), 28)
            )
            changePasswordLoading.observe(
                viewLifecycleOwner,
                ObserverAdapter(VeldezoChangePasswordHandler(this@VeldezoChangePasswordFragment, 2), 28)
            )
        }
    }
}
