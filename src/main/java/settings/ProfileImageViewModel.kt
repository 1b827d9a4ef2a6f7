package settings

/** The profile photo step's view model under the name J_2 (kind 13) imports. */
typealias ProfileImageViewModel = profilesetup.ProfileSetupImageViewModel
