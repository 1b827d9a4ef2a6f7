package app.data.remote

/** The settings API; SettingsRepository holds it but makes no call yet. */
interface SettingsApi
