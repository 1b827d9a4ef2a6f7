package profilesetup

/** The notifications step's view model. */
typealias NotificationsSetupViewModel = setup.ProfileSetupNotificationsViewModel
