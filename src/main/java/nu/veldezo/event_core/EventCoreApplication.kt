package nu.veldezo.event_core

import android.app.Application
import android.preference.PreferenceManager
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nu.veldezo.event_core.data.model.StartupState

/**
 * The app's Application: sets up, before any screen, the holders through which the code reads the
 * default preferences and the app's Moshi.
 */
class EventCoreApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val moshi = Moshi.Builder().add(StartupState.jsonAdapterFactory).add(KotlinJsonAdapterFactory()).build()
        c2_2.defaultPreferences = preferences
        c2_2.moshi = moshi
        PreferenceStore.defaultPreferences = preferences
        PreferenceStore.moshi = moshi
    }
}
