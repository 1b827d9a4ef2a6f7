/*
 * Renders the Material change-password form against a ChangePasswordViewModel. When the config has
 * a primary color, onViewCreated tints the close button, title, both password icons, the submit
 * button and the progress bar. It then fills the current and new password fields from the view
 * model, sends their edits and the close and submit clicks to handlers, and masks both fields.
 * Finally it observes the view model's error, new-password error and loading streams while the
 * view exists.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import callbacks.ViewBindingCallback
import common.ObserverAdapter
import app.coroutines.SwitchSupplier
import core.SportIdConfig
import passwordchange.ChangePasswordViewModel
import di.DependencyComponent
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialChangePasswordBinding
import passwordui.MaterialChangePasswordClickListener
import app.password.change.MaterialChangePasswordHandler
import passwordui.ViewModelOwnerProvider
import textinput.observeTextChanges
import viewbinding.viewBinding
import viewmodels.ViewModelInitializer

internal class MaterialChangePasswordFragment : Fragment(R.layout.fragment_material_change_password),
    DependencyComponent {
    val binding: FragmentMaterialChangePasswordBinding by viewBinding(
        this,
        FragmentMaterialChangePasswordBinding::bind,
        ViewBindingCallback(5)
    )

    /**
     * The view model is reached through ViewModelOwnerProvider and created on first read of
     * viewModel; NONE mode means that read must stay on the main thread.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(9, this, ViewModelOwnerProvider(0, this))
    )

    val viewModel: ChangePasswordViewModel
        get() = viewModelLazy.value as ChangePasswordViewModel

    private val config by lazy(SwitchSupplier(18, this))

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Primary color configuration
        (config as SportIdConfig).primaryColor?.let { primaryColor ->

            // Color resources
            val tintList = ColorStateList.valueOf(primaryColor)

            // Apply color resources
            binding.closeButton.imageTintList = tintList
            binding.title.setTextColor(primaryColor)
            binding.currentPasswordInput.compoundDrawableTintList = tintList
            binding.newPasswordInput.compoundDrawableTintList = tintList
            binding.changePasswordButton.backgroundTintList = tintList
            binding.progress.indeterminateTintList = tintList
        }

        // Close view
        binding.closeButton.setOnClickListener(MaterialChangePasswordClickListener(this, 0))

        // Current password view
        binding.currentPasswordInput.setText(viewModel.currentPassword())
        // Filling each field before attaching its observer lets a recreated view show the
        // passwords the view model still holds.
        observeTextChanges(binding.currentPasswordInput, MaterialChangePasswordHandler(this, 0))

        // New password view
        binding.newPasswordInput.setText(viewModel.newPassword())
        observeTextChanges(binding.newPasswordInput, MaterialChangePasswordHandler(this, 1))

        // Change password button
        binding.changePasswordButton.setOnClickListener(MaterialChangePasswordClickListener(this, 1))

        // Masking is set in code for both fields and applies to the text already written above,
        // since the transformation only changes how text is shown.
        binding.currentPasswordInput.transformationMethod = PasswordTransformationMethod()
        binding.newPasswordInput.transformationMethod = PasswordTransformationMethod()

        // Bind view
        viewModel.run {
            // Handler 3 renders the error on the current password, 4 the new-password error and 2
            // the loading state, while the view exists.
            errorMessage.observe(
                viewLifecycleOwner,
                ObserverAdapter(MaterialChangePasswordHandler(this@MaterialChangePasswordFragment, 3), 27)
            )
            newPasswordError.observe(
                viewLifecycleOwner,
                ObserverAdapter(MaterialChangePasswordHandler(this@MaterialChangePasswordFragment, 4), 27)
            )
            changePasswordLoading.observe(
                viewLifecycleOwner,
                ObserverAdapter(MaterialChangePasswordHandler(this@MaterialChangePasswordFragment, 2), 27)
            )
        }
    }
}
