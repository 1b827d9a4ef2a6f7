package nu.veldezo.event_core

import android.app.Application
import android.preference.PreferenceManager
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import app.di.ApplicationComponent
import com.squareup.moshi.Moshi
import core.CoreModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import setup.AppModule
import nu.veldezo.sportid.di.sportIdModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The app's Application: sets up, before any screen, the holders through which the code reads the
 * default preferences and the app's Moshi; holds the app's singleton component (Hilt's Application
 * role: entry points and view-model factories find the graph through [componentManager]).
 */
class EventCoreApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { ApplicationComponent(CoreModule(this), AppModule()) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        val component = generatedComponent() as ApplicationComponent
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val moshi: Moshi = component.provideThreadPoolProvider.get()
        c2_2.defaultPreferences = preferences
        c2_2.moshi = moshi
        PreferenceStore.defaultPreferences = preferences
        app.util.NetworkingHelper.context = this
        PreferenceStore.moshi = moshi
        stopKoin() // one container per Application (Robolectric makes one per test)
        startKoin {
            androidContext(this@EventCoreApplication)
            modules(sportIdModule(this@EventCoreApplication))
        }
    }
}
