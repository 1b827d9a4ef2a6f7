package core

/** The sign-in module's base activity, as the log-in and change-password screens name it. */
typealias SportIdActivity = BaseActivity
