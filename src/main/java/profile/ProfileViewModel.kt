package profile

/** The profile screens' view model under its other name: the activity's user view model. */
typealias ProfileViewModel = user.UserViewModel
