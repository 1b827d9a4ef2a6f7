/*
 * Handles clicks on the password-edit screen, chosen by kind. Kind 0 navigates back, and any other
 * kind validates both password fields and then may start a save job. Each field's error holder is
 * written before anything is decided, so a single click updates the errors for both fields.
 */
package ui.password

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import navigation.ApiClient
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import profile.SavePasswordJob

class PasswordClickListener(val fragment: SettingsEditProfilePasswordFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val navController = fragment.apiClientLazy.value as ApiClient
                navController.goBack()
                return
            }
            else -> {
                val vm = fragment.viewModel

                val passwordErrorData = vm.passwordError
                val passwordProp = vm.password
                val passwordVal = passwordProp.value
                // A null or empty value gets one error, fewer than 6 characters after trimming
                // gets another, and otherwise the error is cleared. For example, "abcde " has
                // length 6 but a trimmed length of 5, so it is rejected.
                val passwordValid = when {
                    passwordVal.isNullOrEmpty() -> {
                        passwordErrorData.value = 2132017234
                        false
                    }

                    TextUtils.getTrimmedLength(passwordProp.value!!) < 6 -> {
                        passwordErrorData.value = 2132017233
                        false
                    }

                    else -> {
                        passwordErrorData.value = null
                        true
                    }
                }

                val confirmPasswordErrorData = vm.confirmPasswordError
                val confirmPasswordProp = vm.confirmPassword
                val confirmPasswordVal = confirmPasswordProp.value
                val confirmPasswordValid = when {
                    confirmPasswordVal.isNullOrEmpty() -> {
                        confirmPasswordErrorData.value = 2132017236
                        false
                    }

                    TextUtils.getTrimmedLength(confirmPasswordProp.value!!) < 6 -> {
                        confirmPasswordErrorData.value = 2132017235
                        false
                    }

                    else -> {
                        confirmPasswordErrorData.value = null
                        true
                    }
                }

                // This is true when either check failed. Both checks have already run by this
                // point, so both error holders are updated even when the first field is invalid.
                val allValid = listOf(passwordValid, confirmPasswordValid).contains(false)

                if (!allValid) {
                    // The save job starts only when neither check failed, and it is launched in
                    // the view model's scope, which ties it to the view model's lifetime.
                    CoroutineLauncher.launch(vm.viewModelScope, null, null, SavePasswordJob(vm, null, 5), 3)
                }
                return
            }
        }
    }
}
