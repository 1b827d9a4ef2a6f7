/*
 * Routes callbacks from the Veldezo change-password screen to its fragment, with caseIndex
 * choosing the action. It stores form values and toggles the busy state as the Material handler
 * does, but it hands error IDs directly to the input views.
 */
package app.password.change

import android.view.View
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment

internal class VeldezoChangePasswordHandler(val fragment:
        VeldezoChangePasswordFragment, val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * Cases 0 and 1 expect a String, case 2 a Boolean, and the rest an Int?. Any caseIndex above 3
     * reaches the new-password input.
     */
    public override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                val currentpassword = param as String
                fragment.viewModel.formState.setValue(
                    currentpassword,
                    "current_password"
                )
            }
            1 -> {
                val newpassword = param as String
                fragment.viewModel.formState.setValue(
                    newpassword,
                    "new_password"
                )
            }
            2 -> {
                val it = param as Boolean
                val saveButton = fragment.binding.changePasswordButton
                // The button and the progress bar always get opposite visibility, so exactly one
                // of them is shown.
                saveButton.setVisibility(if (!it) View.VISIBLE else View.GONE)
                val saveButtonProgress = fragment.binding.progress
                saveButtonProgress.setVisibility(if (it) View.VISIBLE else View.GONE)
            }
            3 -> {
                // Unlike the Material handler, this passes the resource ID, or null, straight to
                // VeldezoInput.setError without resolving a string here.
                val it = param as Int?
                fragment.binding.currentPasswordInput.setError(it)
            }
            else -> {
                val it = param as Int?
                fragment.binding.newPasswordInput.setError(it)
            }
        }
    }
}
