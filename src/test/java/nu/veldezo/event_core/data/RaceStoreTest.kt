/*
 * Checks that races fetched for the selected event are written to the database and then read back
 * in two ways: as the whole list and as a single race by id. The API server is given two races for
 * event 7, the repository comes from the Hilt component, and refreshRaces runs once before
 * anything is observed.
 */
package nu.veldezo.event_core.data

import apiserver.ApiServer
import app.data.repository.RaceRepository
import app.di.ApplicationComponent
import app.prefs.PreferenceStore
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RaceStoreTest {
    @Test fun refreshedRacesAreReadBackFromTheDatabase() {
        // Races are keyed by event id; 7 matches the selected event set below.
        val server = ApiServer().apply { races[7L] = listOf(mapOf("id" to 3, "name" to "10K"), mapOf("id" to 4, "name" to "Half")) }
        // The base URL and the selected event must be stored before the repository is requested,
        // so the refresh reaches this server for event 7.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        val component = (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent
        val repository: RaceRepository = component.provideRaceRepositoryProvider.get()
        runBlocking { RaceRepository.refreshRaces(repository) }

        // Empty observers keep both LiveData active so they load from the database.
        val races = repository.observeRaces().apply { observeForever {} }
        val race = repository.observeRace(4).apply { observeForever {} }
        // Waits for both queries, because each LiveData loads on its own.
        idleUntil { !races.value.isNullOrEmpty() && race.value != null }
        // The list holds both races in id order, 3 then 4, as the server returned them.
        assertEquals(listOf(Race(3, "10K"), Race(4, "Half")), races.value)
        assertEquals(Race(4, "Half"), race.value)
        server.stop()
    }
}
