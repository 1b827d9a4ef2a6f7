package profilesetup

/** The profile setup's shared view model under its other name. */
typealias ProfileSetupViewModel = app.lambdas.GpsViewModel
