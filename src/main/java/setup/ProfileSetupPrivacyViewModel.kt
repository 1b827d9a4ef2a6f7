package setup

import androidx.lifecycle.ViewModel

/** The privacy step's view model (its screen reads nothing from it yet). */
class ProfileSetupPrivacyViewModel : ViewModel()
