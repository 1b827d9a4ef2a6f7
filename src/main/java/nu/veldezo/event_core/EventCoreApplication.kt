package nu.veldezo.event_core

import android.app.Application

/**
 * The app's Application: sets up, before any screen, the holders that the code reads at start.
 */
class EventCoreApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
