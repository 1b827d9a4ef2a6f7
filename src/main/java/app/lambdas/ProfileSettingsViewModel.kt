package app.lambdas

import app.data.repository.ProfileRepository
import base.BaseViewModel
import livedata.LiveEvent

/** Saves the user's role in the profile's event settings (SuspendTask kind 3); [settingsSaved] fires once saved. */
class ProfileSettingsViewModel(val profileRepository: ProfileRepository) : BaseViewModel() {
    var role: String? = null
    val settingsSaved = LiveEvent<Unit>()
}
