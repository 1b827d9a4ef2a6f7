package app.data.local.entity

/** The anonymous_settings row under the name its writer (app.auth.RequestContinuation cases 7 and 8) uses. */
typealias AnonymousSettingsEntity = app.data.model.AnonymousSettings
