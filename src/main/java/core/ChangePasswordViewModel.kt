/*
 * Backs a registration form whose countries and genders are picked by index and whose text fields
 * arrive through update calls, with per-field error LiveData for the screens. register checks
 * every field, then runs RegisterUserContinuation on viewModelScope. It stores the returned token
 * and publishes the user, or puts a server or generic message in errorMessage. The terms and age
 * flags are read from the SavedStateHandle keys "terms_conditions" and "age_permission", so the
 * screen must set them first.
 */
package core

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthService
import app.auth.RegisterUserContinuation
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.R
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

/** A country of the register form's picker, sent by its ISO code. */
class Country(val code: String) {
    /**
     * Built from an empty language and the ISO code, so the name comes out in the default locale's
     * language.
     */
    fun displayName(): String = Locale("", code).displayCountry

    /** The country's flag (one placeholder image for all). */
    val flagRes: Int get() = nu.veldezo.event_core.R.drawable.ic_country_flag
}

/**
 * The register form (RegisterActivity and its fragments share it): the fields, their errors, and
 * `POST v2/auth/register`; on success the token is stored and [registeredUser] set.
 */
class ChangePasswordViewModel(
    private val app: Application,
    private val authService: AuthService,
    val savedStateHandle: SavedStateHandle,
    private val isCountryMenuHidden: Boolean
) : ViewModel() {
    var firstName = ""; private set
    var lastName = ""; private set
    var email = ""; private set
    var password = ""; private set
    /** The date-of-birth field (labelPlayer) has no picker in the first-commit screens; sent empty. */
    private var dateOfBirth = ""

    /**
     * Sorted once by display name; selectCountry indices refer to this sorted order, and an index
     * outside it throws.
     */
    val countries = Locale.getISOCountries().map { Country(it) }.sortedBy { it.displayName() }
    val genders = Gender.values().toList()
    private var country: Country? = null
    private var gender: Gender? = null

    val firstNameError = MutableLiveData<String?>()
    val lastNameError = MutableLiveData<String?>()
    val emailError = MutableLiveData<String?>()
    val passwordError = MutableLiveData<String?>()
    val countryError = MutableLiveData<String?>()
    val genderError = MutableLiveData<String?>()
    val termsError = MutableLiveData<String?>()
    val agePermissionError = MutableLiveData<String?>()
    val countryText = MutableLiveData<String>()
    val genderText = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val closeEvent: LiveData<Unit> = MutableLiveData()
    val registeredUser = MutableLiveData<User>()

    fun updateFirstName(value: String) { firstName = value }
    fun updateLastName(value: String) { lastName = value }
    fun updateEmail(value: String) { email = value }
    fun updatePassword(value: String) { password = value }

    fun selectCountry(index: Int) {
        country = countries[index]
        countryText.value = countries[index].displayName()
    }

    fun selectGender(index: Int) {
        gender = genders[index]
        // translatedName is a string resource id, resolved through the application.
        genderText.value = app.getString(genders[index].translatedName)
    }

    fun onPlayerClick() = Unit

    private fun check(ok: Boolean, error: MutableLiveData<String?>, message: Int): Boolean {
        // A passing check clears any earlier error on that field by setting null.
        error.value = if (ok) null else app.getString(message)
        return ok
    }

    fun register() {
        // While a request is running, further taps do nothing.
        if (loading.value == true) return
        // Built as a list before all, so every check runs and each field's error is refreshed, not
        // only the first failing one.
        val valid = listOf(
            check(firstName.isNotBlank(), firstNameError, R.string.error_field_required),
            check(lastName.isNotBlank(), lastNameError, R.string.error_field_required),
            check(email.isNotBlank(), emailError, R.string.error_field_required),
            check(password.isNotBlank(), passwordError, R.string.error_field_required),
            check(isCountryMenuHidden || country != null, countryError, R.string.error_field_required),
            check(gender != null, genderError, R.string.error_field_required),
            check(savedStateHandle.get<Boolean>("terms_conditions") == true, termsError, R.string.error_accept_terms),
            check(savedStateHandle.get<Boolean>("age_permission") == true, agePermissionError, R.string.error_age_permission),
        ).all { it }
        if (!valid) return
        loading.value = true
        viewModelScope.launch {
            try {
                // gender!! follows from validation requiring a gender. With the country menu
                // hidden and nothing picked, the code is sent as an empty string, and dateOfBirth
                // is still its empty starting value.
                val register = RegisterUserContinuation(authService, email, password, dateOfBirth, gender!!,
                    country?.code.orEmpty(), firstName, lastName)
                val token = register() as UserToken
                // The token is saved before registeredUser is set, so observers reacting to the
                // user find it already stored.
                authService.saveToken(token.token)
                registeredUser.value = token.user
            } catch (e: HttpException) {
                // For example, an error body {"message":"Email in use"} shows that text, while an
                // unreadable body falls back to error_generic. Other exception types are not
                // caught here.
                errorMessage.value = serverMessage(e) ?: app.getString(R.string.error_generic)
            } catch (e: IOException) {
                errorMessage.value = app.getString(R.string.error_generic)
            } finally {
                // Runs after success and after both caught failures, re-enabling register.
                loading.value = false
            }
        }
    }

    /** The "message" of the server's error reply. */
    private fun serverMessage(e: HttpException): String? = runCatching {
        // runCatching turns an empty or non-JSON body, or a message that is not a string, into
        // null.
        c2_2.moshi.adapter(Map::class.java).fromJson(e.response()?.errorBody()?.string().orEmpty())?.get("message") as String?
    }.getOrNull()
}
