/*
 * Routes callbacks from the Material change-password screen to its fragment, with caseIndex
 * choosing the action. Cases 0 and 1 store typed passwords in the view model's form state under
 * fixed keys. Case 2 swaps the save button for a progress bar while busy, and the remaining cases
 * set or clear a field error.
 */
package app.password.change

import android.view.View
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment

internal class MaterialChangePasswordHandler(
    val fragment: MaterialChangePasswordFragment,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    /**
     * param must match the case's type (String, Boolean or Int?) or the cast throws
     * ClassCastException. Any caseIndex above 3 targets the new-password field.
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
                // The two views always get opposite visibility: true shows the progress bar and
                // hides the button, and false does the reverse.
                saveButton.setVisibility(if (!it) View.VISIBLE else View.GONE)
                val saveButtonProgress = fragment.binding.progress
                saveButtonProgress.setVisibility(if (it) View.VISIBLE else View.GONE)
            }
            3 -> {
                val it = param as Int?
                val currentPasswordLayout = fragment.binding.currentPasswordLayout
                // A null ID clears the error, because let is skipped and null is passed. Otherwise
                // the resource ID is first resolved to its string.
                currentPasswordLayout.setError(it?.let({ fragment.getString(it) }))
            }
            else -> {
                val it = param as Int?
                val newPasswordLayout = fragment.binding.newPasswordLayout
                newPasswordLayout.setError(it?.let({ fragment.getString(it) }))
            }
        }
    }
}
