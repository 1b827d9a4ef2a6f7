package core

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthService
import kotlinx.coroutines.launch
import nu.veldezo.sportid.R
import retrofit2.HttpException
import java.io.IOException

/**
 * The log-in form (LoginActivity and its fragments share it): user name and password, kept in
 * [formState]; `POST v2/auth/login`, on success the token and user are stored and [loginEvent] set.
 * Errors are string resources: [errorMessage] on the user name, [passwordError] on the password.
 */
class SportIdViewModel(
    private val app: Application,
    private val authService: AuthService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val formState = FormState(savedStateHandle)
    val errorMessage = MutableLiveData<Int?>()
    val passwordError = MutableLiveData<Int?>()
    val loginLoading = MutableLiveData(false)
    val renewPassword = MutableLiveData<Unit>()
    val loginEvent = MutableLiveData<Unit>()

    fun username(): String = formState["username"] ?: ""
    fun password(): String = formState["password"] ?: ""

    fun forgotPassword() { renewPassword.value = Unit }

    /** The load bracket of a sign-in that runs elsewhere (J_2 kind 7, with a code). */
    fun startLoading() { loginLoading.value = true }

    fun stopLoading() { loginLoading.value = false }

    fun login() {
        if (loginLoading.value == true) return
        errorMessage.value = if (username().isBlank()) R.string.error_field_required else null
        passwordError.value = if (password().isBlank()) R.string.error_field_required else null
        if (username().isBlank() || password().isBlank()) return
        loginLoading.value = true
        viewModelScope.launch {
            try {
                val token = authService.api.login(mapOf("username" to username(), "password" to password()))
                authService.saveToken(token.token)
                authService.saveUser(token.user)
                loginEvent.value = Unit
            } catch (e: HttpException) {
                passwordError.value = R.string.error_wrong_credentials
            } catch (e: IOException) {
                errorMessage.value = R.string.error_generic
            } finally {
                loginLoading.value = false
            }
        }
    }
}
