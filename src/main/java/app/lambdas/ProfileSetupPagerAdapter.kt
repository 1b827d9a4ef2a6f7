package app.lambdas

/** The profile setup's pager adapter under its other name. */
typealias ProfileSetupPagerAdapter = profilesetup.ProfileSetupPagerAdapter
