package helper

/** The participant screens' analytics tracker (SwitchingProvider case 27 passes ScreenTracker kind 4). */
typealias LifecycleHelper = app.coroutines.ScreenTracker
