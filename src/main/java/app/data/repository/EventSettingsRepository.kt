package app.data.repository

/** The settings repository under the name app.auth.RequestContinuation cases 7 and 8 use. */
typealias EventSettingsRepository = SettingsRepository
