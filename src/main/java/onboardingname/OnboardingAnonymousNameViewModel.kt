package onboardingname

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.LiveEvent
import nu.veldezo.event_core.R

/** The name a user without an account goes by, kept in the default preferences under "anonymous_name". */
class OnboardingAnonymousNameViewModel(application: Application) : AndroidViewModel(application) {
    class Input(value: String) {
        val state = MutableStateFlow(value)
    }

    val name = Input(PreferenceStore.defaultPreferences.getString("anonymous_name", null).orEmpty())
    val error = MutableLiveData<String?>(null)
    val saved = LiveEvent<Unit>()

    fun onNameChanged(text: String) {
        name.state.value = text
        error.value = null
    }

    /** Stores the trimmed name; a blank one is refused with an error. */
    fun save() {
        val value = name.state.value.trim()
        if (value.isEmpty()) {
            error.value = getApplication<Application>().getString(R.string.onboarding_name_required)
            return
        }
        PreferenceStore.defaultPreferences.edit().putString("anonymous_name", value).apply()
        saved.value = Unit
    }
}
