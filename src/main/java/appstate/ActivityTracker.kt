package appstate

import nu.veldezo.event_core.feature.main.MainActivity

/** The running main activity, for code outside the UI that must reach its view model. */
object ActivityTracker {
    @Volatile
    var mainActivity: MainActivity? = null
}
