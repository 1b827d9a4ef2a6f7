package common

/** The settings screen's tracker is the app's per-screen tracker (SwitchingProvider case 60 builds it). */
typealias SettingsTracker = app.coroutines.ScreenTracker
