/*
 * Checks that a GPS tracking session written through the DAO is returned unchanged when the same
 * session id is observed. The DAO comes from the Hilt application component that Robolectric's
 * test application carries.
 */
package nu.veldezo.event_core.data

import app.data.local.AppDatabase
import app.di.ApplicationComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import entity.GpsLiveTrackingSession
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import nu.veldezo.event_core.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GpsSessionStoreTest {
    @Test fun aStoredSessionIsObservedBack() {
        // provider33 is the component's provider of AppDatabase, reached through Hilt's generated
        // component manager.
        val dao = ((Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent).provider33.get<AppDatabase>().gpsSessionDao()
        val session = GpsLiveTrackingSession(3, Participant(5, name = "Ann Lee"), Race(2, "10K"), LastGpsPassing(1000),
            GpsTrackingService.Type.TIMELINE, GpsSessionState.Paused)
        runBlocking { dao.insert(session) }
        // The empty observer keeps the LiveData active; without an observer it would not load and
        // its value would stay null.
        val observed = dao.session(3).apply { observeForever {} }
        idleUntil { observed.value != null }
        // Every part of the session (participant, race, last passing, type, Paused state) has to
        // come back equal.
        assertEquals(session, observed.value)
    }
}
