package instances

/** The sign-in screens' view-model owners and lookups: ui.password.PasswordSwitchProvider (kinds 22, 23, else). */
typealias InstanceProvider = ui.password.PasswordSwitchProvider
