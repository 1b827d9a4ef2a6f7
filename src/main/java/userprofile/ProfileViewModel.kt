package userprofile

/** The activity's profile view model under its other name. */
typealias ProfileViewModel = user.UserViewModel
