/*
 * Robolectric tests check that data fetched through repositories is written to the database and
 * can be read back once the ApiServer is stopped. Each test fetches while the server runs, stops
 * the server, and then reads again, either through the same repository or through a new one built
 * on a DAO from the Hilt component's AppDatabase. The second result is compared with the fetched
 * one. The API base URL is stored in init during construction, so every repository created later
 * targets this server.
 */
package nu.veldezo.event_core.loaders

import apiserver.ApiServer
import app.data.local.AppDatabase
import app.data.repository.LivePassingRepository
import app.data.repository.ProfileRepository
import app.di.ApplicationComponent
import app.prefs.PreferenceStore
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.EventRepository
import repository.ParticipantsRepository

/** Events and the profile fetched from the API are stored, and read back (EventLoader, ProfileQuery) when it is down. */
@RunWith(RobolectricTestRunner::class)
class StoredRowsTest {
    private val server = ApiServer()
    private val component = (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
        .generatedComponent() as ApplicationComponent

    init {
        // start() must run before any repository request so that the base URL points at this
        // server.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
    }

    @Test fun theLastFetchedEventIsReadBackWhenTheApiIsDown() {
        val repository = component.provideContentRepositoryProvider.get() as EventRepository
        server.events[9L] = mapOf(
            "id" to 9, "name" to "Lake Run", "startDate" to "2026-06-01T09:30", "sports" to listOf("RUNNING"), "state" to "DURING",
            "features" to listOf("WEATHER"), "city" to "Oslo", "country" to mapOf("code" to "NO"), "closeChannelKey" to "lake"
        )
        // The first fetch stores the event. The server's name is then changed, so the second fetch
        // has to overwrite the stored row and not reuse it.
        runBlocking { repository.getEvent(9) }
        server.events[9L] = server.events[9L]!! + ("name" to "Lake Run 2026")
        val fetched = runBlocking { repository.getEvent(9) }!!
        // With the server stopped, the next getEvent can only be answered from the database.
        server.stop()

        val stored = runBlocking { repository.getEvent(9) }!!
        // country is left out of the full comparison and is checked separately, by its code alone.
        assertEquals(fetched.copy(country = null), stored.copy(country = null))
        assertEquals("Lake Run 2026" to "NO", stored.name to stored.country?.code)
    }

    @Test fun aParticipantsPassingsAreReadBackWithTheParticipantAndTheLoopPassed() {
        val participant = mapOf(
            "id" to 12, "firstName" to "Eva", "lastName" to "Berg", "start" to "2026-06-01T09:30:00Z", "state" to "DURING",
            "positions" to mapOf<String, Any>(), "gender" to "FEMALE"
        )
        server.passings[12L] = listOf(mapOf(
            "id" to 1, "participantId" to 12, "passingTime" to "2026-06-01T10:00:00Z", "speed" to 12.5, "raceId" to 4,
            "distanceFromStart" to 5000.0, "lap" to 1, "timingLoop" to mapOf("id" to 30, "name" to "5K"), "participant" to participant
        ))
        val repository = component.provideLivePassingRepositoryProvider.get() as LivePassingRepository
        // refreshPassings stores the passing together with its nested participant and timing loop.
        runBlocking { repository.refreshPassings(12) }

        // single() fails unless exactly one passing was stored.
        val passing = runBlocking { repository.getStoredPassings(12) }.single()
        // The participant map has no name field, so the expected name has to come from its first
        // and last names.
        assertEquals(listOf("Eva Berg", "5K", "FEMALE", "DURING"),
            listOf(passing.participant?.name, passing.timingLoop?.name, passing.participant?.gender, passing.participant?.state?.name))
    }

    @Test fun aParticipantIsReadBackFromTheDatabaseWhenTheApiIsDown() {
        server.participantsById[12L] = mapOf(
            "id" to 12, "firstName" to "Eva", "lastName" to "Berg", "name" to "Eva Berg", "start" to "2026-06-01T09:30:00Z",
            "state" to "DURING", "positions" to mapOf<String, Any>(), "gender" to "FEMALE", "startNumber" to "101", "raceId" to 4,
            "profile" to mapOf("id" to 5), "event" to mapOf("id" to 9, "name" to "Lake Run"), "race" to mapOf("id" to 4, "name" to "10K")
        )
        val repository = component.provideNetworkClientProvider.get() as ParticipantsRepository
        val fetched = runBlocking { repository.refreshParticipant(12) }.data!!
        server.stop()

        // A new repository over the same DAO holds no earlier state. Its refresh fails because the
        // server is down, so the read that follows can only come from the database.
        val restarted = ParticipantsRepository((component.provider33.get() as AppDatabase).participantDao())
        runBlocking { restarted.refreshParticipant(12) }
        val stored = runBlocking { restarted.getParticipantFlow(12).first() }!!
        // positions is left out of the comparison.
        assertEquals(fetched.copy(positions = null), stored.copy(positions = null))
    }

    @Test fun theStoredProfileIsKeptWhenTheApiIsDown() {
        server.profiles[""] = mapOf(
            "id" to 5, "first_name" to "Ann", "last_name" to "Lee", "date_of_birth" to "1990-04-02", "gender" to "FEMALE",
            "country_code" to "SE", "is_private" to true, "following_count" to 3, "event_settings" to mapOf<String, Any>()
        )
        // data holds the profile exactly as fetched, before the server stops.
        val fetched = runBlocking { (component.provideProfileRepositoryProvider.get() as ProfileRepository).refresh() }.data
        server.stop()

        // As with the participant, a fresh repository means the profile can only come from what
        // was stored.
        val restarted = ProfileRepository((component.provider33.get() as AppDatabase).profileStore())
        runBlocking { restarted.refresh() }
        // The profile value is set asynchronously, so waitFor polls until it is non-null.
        assertEquals(fetched, waitFor { restarted.profile.value })
    }
}
