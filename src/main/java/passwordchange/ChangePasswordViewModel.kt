/*
 * Checks and sends the change-password form: both fields must be non-blank, only one request runs
 * at a time under changePasswordLoading, and the outcome arrives as changePasswordEvent or as a
 * string resource on errorMessage. The view observes these LiveData fields; dismiss only posts
 * dismissEvent.
 */
package passwordchange

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthService
import core.FormState
import kotlinx.coroutines.launch
import nu.veldezo.sportid.R
import retrofit2.HttpException
import java.io.IOException

/**
 * The change-password form: current and new password, kept in [formState] under the keys the
 * request sends (`POST v1/user/update`, the API's only account update). Errors are string
 * resources: [errorMessage] on the current password, [newPasswordError] on the new one.
 */
class ChangePasswordViewModel(
    private val app: Application,
    private val authService: AuthService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val formState = FormState(savedStateHandle)
    val errorMessage = MutableLiveData<Int?>()
    val newPasswordError = MutableLiveData<Int?>()
    val changePasswordLoading = MutableLiveData(false)
    val changePasswordEvent = MutableLiveData<Unit>()
    val dismissEvent = MutableLiveData<Unit>()

    fun currentPassword(): String = formState["current_password"] ?: ""
    fun newPassword(): String = formState["new_password"] ?: ""

    fun dismiss() { dismissEvent.value = Unit }

    fun changePassword() {
        // A tap while a request is in flight is ignored, so a double tap never sends two requests.
        if (changePasswordLoading.value == true) return
        // Both errors are set before returning, so every empty field is flagged at once and a
        // filled one clears its old error; current "" and new "abc" give errorMessage = required,
        // newPasswordError = null.
        errorMessage.value = if (currentPassword().isBlank()) R.string.error_field_required else null
        newPasswordError.value = if (newPassword().isBlank()) R.string.error_field_required else null
        if (currentPassword().isBlank() || newPassword().isBlank()) return
        // Set before launching, so a tap arriving before the coroutine starts is already refused.
        changePasswordLoading.value = true
        viewModelScope.launch {
            try {
                authService.api.updateUser(mapOf("current_password" to currentPassword(), "new_password" to newPassword()))
                changePasswordEvent.value = Unit
            } catch (e: HttpException) {
                // Any non-success HTTP status is shown as a wrong current password.
                errorMessage.value = R.string.error_wrong_password
            } catch (e: IOException) {
                errorMessage.value = R.string.error_generic
            } finally {
                // Runs on success and on both caught failures, so the form can be submitted again.
                changePasswordLoading.value = false
            }
        }
    }
}
