package login

/** The sign-in module's log-in view model under the name J_2 (kind 7) imports. */
typealias LoginViewModel = core.SportIdViewModel
