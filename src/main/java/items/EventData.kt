package items

/** The current event's own settings (kept while signed out), as the settings list builder names them. */
typealias EventData = app.data.model.AnonymousSettings
