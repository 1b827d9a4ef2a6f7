package nu.veldezo.event_core

import android.app.Application
import android.preference.PreferenceManager
import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nu.veldezo.sportid.di.sportIdModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The app's Application: sets up, before any screen, the holders through which the code reads the
 * default preferences and the app's Moshi.
 */
class EventCoreApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        c2_2.defaultPreferences = preferences
        c2_2.moshi = moshi
        stopKoin() // one container per Application (Robolectric makes one per test)
        startKoin {
            androidContext(this@EventCoreApplication)
            modules(sportIdModule(this@EventCoreApplication))
        }
    }
}
