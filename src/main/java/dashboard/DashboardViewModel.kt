package dashboard

/** The home's view model (its weather forecast rated for the sport chosen) under the name viewer.MultiCaseSuspendLambda kinds 2-3 use. */
typealias DashboardViewModel = app.home.HomeViewModel
