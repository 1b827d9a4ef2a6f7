package settings

/** The privacy step's view model under the name J_2 (kind 14) imports. */
typealias PrivacyViewModel = setup.ProfileSetupPrivacyViewModel
