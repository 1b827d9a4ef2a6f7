package passwordui

/** The change-password fragments' view-model owners: app.password.change.ChangePasswordProvider (kinds 0, 1). */
typealias ViewModelOwnerProvider = app.password.change.ChangePasswordProvider
