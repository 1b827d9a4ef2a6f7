package auth

/** The sign-in module's base activity (core.BaseActivity), under the name SwitchSupplier's notice bar uses. */
typealias BaseAuthActivity = core.BaseActivity
