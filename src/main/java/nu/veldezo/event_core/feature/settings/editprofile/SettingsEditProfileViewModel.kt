package nu.veldezo.event_core.feature.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import network.ApiResult
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.util.Locale

/**
 * The signed-in profile being edited, shared by the edit-profile screens (kept by the settings_edit_profile_graph
 * entry): each screen saves its field through the profile API, the password through the sign-in module.
 */
class SettingsEditProfileViewModel(private val profileRepository: ProfileRepository) : ViewModel() {
    val profile: LiveData<Profile?> = profileRepository.profile
    val items: LiveData<List<SettingsItem>> = profile.map { profile -> profile?.let(::items).orEmpty() }
    val loading = MutableLiveData(false)
    /** A save went through: the screen that made it closes (and clears this). */
    val saved = MutableLiveData<Unit?>()
    /** A save failed, with the error's message. */
    val error = MutableLiveData<String?>()

    // The password screen's fields (ui.password.PasswordFieldCallback) and their errors (string resources)
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val passwordError = MutableLiveData<Int?>()
    val confirmPasswordError = MutableLiveData<Int?>()

    /** Sends the changed [fields] (the API's keys) of the profile. */
    fun save(fields: Map<String, Any?>) {
        if (loading.value == true) return
        loading.value = true
        viewModelScope.launch {
            val result = profileRepository.updateProfile(fields)
            loading.value = false
            if (result is ApiResult.Success) saved.value = Unit else error.value = (result as ApiResult.Failure).error.message
        }
    }

    /** The removal dialog confirmed: the profile is saved without its start number. */
    suspend fun createProfileSaveAction() {
        save(mapOf("start_number" to null))
    }

    /** Changes the password through the sign-in module: [password] is the current one, [confirmPassword] the new. */
    suspend fun savePassword() {
        loading.value = true
        try {
            KoinJavaComponent.get<AuthRepository>(AuthRepository::class.java).api
                .updateUser(mapOf("current_password" to password.value.orEmpty(), "new_password" to confirmPassword.value.orEmpty()))
            saved.value = Unit
        } catch (e: HttpException) {
            passwordError.value = nu.veldezo.sportid.R.string.error_wrong_password
        } catch (e: java.io.IOException) {
            error.value = e.message
        } finally {
            loading.value = false
        }
    }

    private fun items(profile: Profile): List<SettingsItem> = listOf(
        SettingsItem.Image(profile.imageUrl, profile.name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1) }),
        SettingsItem.ValueButton(R.string.settings_name, profile.name, SettingsButtonAction.NAME),
        SettingsItem.ValueButton(R.string.settings_email, profile.email, SettingsButtonAction.EMAIL),
        SettingsItem.ValueButton(R.string.settings_gender, profile.gender, SettingsButtonAction.GENDER),
        SettingsItem.ValueButton(R.string.settings_country, profile.countryCode?.let { Locale("", it).displayCountry }, SettingsButtonAction.COUNTRY),
        SettingsItem.ValueButton(R.string.settings_date_of_birth, profile.dateOfBirth, SettingsButtonAction.DATE_OF_BIRTH),
        SettingsItem.ValueButton(R.string.settings_role, profile.eventSettings?.role?.name, SettingsButtonAction.ROLE),
        SettingsItem.ValueButton(R.string.settings_start_number, profile.startNumber, SettingsButtonAction.START_NUMBER),
        SettingsItem.ValueButton(R.string.settings_pin_code, profile.pinCode, SettingsButtonAction.PIN_CODE),
        SettingsItem.ValueButton(R.string.settings_password, null, SettingsButtonAction.PASSWORD),
    )

}
