/*
 * Routes one-argument callbacks from the password-edit screen by kind. Kinds 0 and 1 copy entered
 * text into the view model, kind 2 toggles between the save button and the loader, kind 3 sets the
 * password input's error, and every other kind sets the confirm input's error.
 */
package ui.password

import android.view.View
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

class PasswordFieldCallback(val fragment: SettingsEditProfilePasswordFragment, val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                val viewArg = view as String
                val vm = fragment.viewModel
                val boundVarTarget = vm.password
                boundVarTarget.value = viewArg
                return Unit
            }
            1 -> {
                val viewArg = view as String
                val vm = fragment.viewModel
                val boundVarTarget = vm.confirmPassword
                boundVarTarget.value = viewArg
                return Unit
            }
            2 -> {
                val viewArg = view as Boolean
                val saveBinding = fragment.binding
                val saveButton = saveBinding.saveButton
                // true hides the save button and shows the loader, and false does the reverse, so
                // exactly one of the two is visible.
                val visibility = if (viewArg) View.GONE else View.VISIBLE
                saveButton.visibility = visibility
                val loaderBinding = fragment.binding
                val loader = loaderBinding.loader
                val visibility1 = if (viewArg) View.VISIBLE else View.GONE
                loader.visibility = visibility1
                return Unit
            }
            3 -> {
                // The nullable cast lets a null value reach setError, which is the cleared-error
                // state.
                val viewArg = view as Int?
                val binding = fragment.binding
                binding.passwordInput.setError(viewArg)
                return Unit
            }
            else -> {
                // Every kind other than 0 to 3 lands here.
                val viewArg = view as Int?
                val binding = fragment.binding
                binding.confirmPasswordInput.setError(viewArg)
                return Unit
            }
        }
    }
}
