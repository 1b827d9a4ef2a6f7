/*
 * Checks that EventSettingsViewModel, built by hand from the Hilt application component's
 * providers, publishes the stored anonymous settings of the selected event. The test writes a
 * settings row for event 7 straight into the database and marks event 7 as selected. It then
 * builds the view model, keeps its state observed, and waits for a non-null value before comparing
 * it.
 */
package nu.veldezo.event_core.vm

import app.coroutines.ScreenTracker
import app.data.local.AppDatabase
import app.data.model.AnonymousSettings
import app.di.ApplicationComponent
import app.event.settings.EventSettingsViewModel
import app.prefs.PreferenceStore
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import nu.veldezo.event_core.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventSettingsViewModelTest {
    /** Case 60's view model: without a profile, its state is the current event's stored anonymous settings. */
    @Test fun theStateIsTheEventsAnonymousSettings() {
        val c = (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent
        // The row is written through the raw SQLite helper, bypassing the repositories, and sets
        // only eventId.
        c.provider33.get<AppDatabase>().openHelper.writableDatabase
            .execSQL("INSERT INTO anonymous_settings (eventId) VALUES (?)", arrayOf<Any>(7L))
        PreferenceStore.setSelectedEventId(7L)
        val vm = EventSettingsViewModel(c.provideProfileRepositoryProvider.get(), c.provideSettingsRepositoryProvider.get(),
            ScreenTracker(c.provideAnalyticsEndpointsProvider.get(), 1))
        // An active observer keeps the LiveData running, so a load that starts only while it is
        // observed can deliver a value.
        vm.state.observeForever {}
        idleUntil { vm.state.value != null }
        assertEquals(AnonymousSettings(7), vm.state.value)
    }
}
