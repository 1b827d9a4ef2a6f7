package profilesetup

/** The profile setup's view model, as the GPS step reads it. */
typealias GpsSetupViewModel = app.lambdas.GpsViewModel
