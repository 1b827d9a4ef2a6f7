/*
 * Draws the Material login form and wires it to a SportIdViewModel. In onViewCreated it first
 * tints the close button, title, password icon, login button, forgot-password text and progress
 * bar when the config supplies a primary color. It then fills the username and password fields
 * from the view model, forwards their edits and the three button clicks to handler objects, and
 * masks the password. Last, it observes the view model's error, password error and loading streams
 * for the life of the view.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import callbacks.ViewBindingCallback
import colors.withAlpha
import common.ObserverAdapter
import app.coroutines.SwitchSupplier
import core.SportIdConfig
import core.SportIdViewModel
import di.DependencyComponent
import instances.InstanceProvider
import loginui.MaterialLoginClickListener
import loginui.MaterialLoginHandler
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialLoginBinding
import textinput.observeTextChanges
import viewbinding.viewBinding
import viewmodels.ViewModelInitializer

internal class MaterialLoginFragment : Fragment(R.layout.fragment_material_login), DependencyComponent {
    val binding: FragmentMaterialLoginBinding by viewBinding(
        this,
        FragmentMaterialLoginBinding::bind,
        ViewBindingCallback(5)
    )

    /**
     * NONE mode does no locking, so the first read of viewModel must happen on the main thread,
     * which onViewCreated guarantees.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(3, this, InstanceProvider(22, this))
    )

    val viewModel: SportIdViewModel
        get() = viewModelLazy.value as SportIdViewModel

    private val config by lazy(SwitchSupplier(12, this))

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Primary color configuration
        (config as SportIdConfig).primaryColor?.let { primaryColor ->

            // Color resources
            val tintList = ColorStateList.valueOf(primaryColor)
            // ColorStateList uses the first state set that matches, so a pressed button gets the
            // primary color with alpha 130 and every other state gets the plain primary color.
            val tintListWithAlpha = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_pressed),
                ),
                intArrayOf(
                    withAlpha(primaryColor, 130),
                    primaryColor,
                ),
            )

            // Apply color resources
            binding.closeButton.imageTintList = tintList
            binding.title.setTextColor(primaryColor)
            binding.passwordInput.compoundDrawableTintList = tintList
            binding.loginButton.backgroundTintList = tintList
            binding.forgotPasswordButton.setTextColor(tintListWithAlpha)
            binding.progress.indeterminateTintList = tintList
        }

        // Close view
        binding.closeButton.setOnClickListener(MaterialLoginClickListener(this, 0))

        // Username view
        binding.usernameInput.setText(viewModel.username())
        // Each field is filled from the view model before its change observer is attached, so a
        // recreated view shows the values the view model still holds.
        observeTextChanges(binding.usernameInput, MaterialLoginHandler(this, 3))

        // Password view
        binding.passwordInput.setText(viewModel.password())
        observeTextChanges(binding.passwordInput, MaterialLoginHandler(this, 4))

        // Login button
        binding.loginButton.setOnClickListener(MaterialLoginClickListener(this, 1))

        // Forgot password button
        binding.forgotPasswordButton.setOnClickListener(MaterialLoginClickListener(this, 2))

        // Hide password input
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // Bind view
        viewModel.run {
            // Bound to viewLifecycleOwner, not the fragment, so these observers are dropped when
            // the view is destroyed and are not stacked again when onViewCreated runs for a new
            // view.
            errorMessage.observe(viewLifecycleOwner, ObserverAdapter(MaterialLoginHandler(this@MaterialLoginFragment, 0), 23))
            passwordError.observe(viewLifecycleOwner, ObserverAdapter(MaterialLoginHandler(this@MaterialLoginFragment, 1), 23))
            loginLoading.observe(viewLifecycleOwner, ObserverAdapter(MaterialLoginHandler(this@MaterialLoginFragment, 2), 23))
        }
    }
}
