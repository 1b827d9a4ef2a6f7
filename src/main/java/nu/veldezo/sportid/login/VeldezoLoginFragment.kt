/*
 * Shows the Veldezo-styled login form, which uses the shared VeldezoInput component, and connects
 * it to a SportIdViewModel. When a primary color is configured, onViewCreated applies it to the
 * close button, title, password icon, login button, forgot-password text and progress bar, and to
 * the error background of every VeldezoInput in the layout. It then loads username and password
 * from the view model, routes their edits and the button clicks to handlers, and observes the
 * error, password error and loading streams while the view exists.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import callbacks.ViewBindingCallback
import colors.withAlpha
import common.ObserverAdapter
import app.coroutines.SwitchSupplier
import core.SportIdConfig
import core.SportIdViewModel
import di.DependencyComponent
import instances.InstanceProvider
import loginui.SportunityLoginClickListener
import loginui.SportunityLoginHandler
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding
import textinput.observeTextChanges
import viewbinding.viewBinding
import viewmodels.ViewModelInitializer

/**
 * The default veldezo login fragment.
 */
class VeldezoLoginFragment : Fragment(R.layout.fragment_veldezo_login), DependencyComponent {
    val binding: FragmentVeldezoLoginBinding by viewBinding(
        this,
        FragmentVeldezoLoginBinding::bind,
        ViewBindingCallback(5)
    )

    /**
     * Resolved on first use of viewModel, on the main thread only, since NONE mode does no
     * locking.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(4, this, InstanceProvider(23, this))
    )

    val viewModel: SportIdViewModel
        get() = viewModelLazy.value as SportIdViewModel

    private val config by lazy(SwitchSupplier(13, this))

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Primary color configuration
        (config as SportIdConfig).primaryColor?.let { primaryColor ->

            // Color resources
            val tintList = ColorStateList.valueOf(primaryColor)
            // Pressed state comes first: for a pressed button the first entry matches and applies
            // the color with alpha 130; otherwise the negated state matches and the full primary
            // color shows.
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
            // VeldezoInput exposes its icon color through setIconTint instead of a compound
            // drawable tint list.
            binding.passwordInput.setIconTint(primaryColor)
            binding.loginButton.backgroundTintList = tintList
            binding.forgotPasswordButton.setTextColor(tintListWithAlpha)
            binding.progress.indeterminateTintList = tintList

            // Apply color resources to inputs
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach {
                // descendants walks the whole view tree under the root, so every VeldezoInput in
                // the layout is reached however deeply it is nested, not only direct children.
                it.setErrorBackgroundColor(primaryColor)
            }
        }

        // Close view
        binding.closeButton.setOnClickListener(SportunityLoginClickListener(this, 0))

        // Username view
        binding.usernameInput.setText(viewModel.username())
        // VeldezoInput wraps an edit field, so changes are observed on its inner editText
        // rather than on the component.
        observeTextChanges(binding.usernameInput.editText, SportunityLoginHandler(this, 3))

        // Password view
        binding.passwordInput.setText(viewModel.password())
        observeTextChanges(binding.passwordInput.editText, SportunityLoginHandler(this, 4))

        // Login button
        binding.loginButton.setOnClickListener(SportunityLoginClickListener(this, 1))

        // Forgot password button
        binding.forgotPasswordButton.setOnClickListener(SportunityLoginClickListener(this, 2))

        // Bind view
        viewModel.run {
            // Observers follow viewLifecycleOwner, so they stop with the view and a new set is
            // registered for each new view.
            errorMessage.observe(viewLifecycleOwner, ObserverAdapter(SportunityLoginHandler(this@VeldezoLoginFragment, 0), 24))
            passwordError.observe(viewLifecycleOwner, ObserverAdapter(SportunityLoginHandler(this@VeldezoLoginFragment, 1), 24))
            loginLoading.observe(viewLifecycleOwner, ObserverAdapter(SportunityLoginHandler(this@VeldezoLoginFragment, 2), 24))
        }
    }
}
