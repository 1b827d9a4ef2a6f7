/*
 * Robolectric tests run RequestContinuation with each trailing case number from 2 to 8. Each run
 * uses one of the app's repositories, taken from the Hilt ApplicationComponent, against an
 * ApiServer started for each test instance. The server's base URL is written to preferences while
 * the instance is built, before any repository is used, and the server is stopped after each test.
 * Outcomes are checked on the server's recorded maps, through the repositories' read methods, and
 * with raw SQL on AppDatabase.
 */
package nu.veldezo.event_core.gifauth

import android.os.Looper
import apiserver.ApiServer
import app.auth.RequestContinuation
import app.data.local.AppDatabase
import app.data.repository.ProfileRepository
import app.data.repository.SettingsRepository
import app.di.ApplicationComponent
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.EventSettings
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ParticipantsRepository

/** app.auth.RequestContinuation's app requests (cases 2-8) over the app's repositories against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestContinuationTest {
    /**
     * start() returns the base URL, which is stored as api_base_url during construction, before
     * any test method runs.
     */
    private val server = ApiServer().apply { PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply() }
    /**
     * The Hilt component of the Robolectric application, which supplies the same providers the app
     * uses.
     */
    private val component = (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
        .generatedComponent() as ApplicationComponent

    @After fun stopServer() = server.stop()

    /**
     * Runs raw SQL and collects the first column of each row as strings. use closes the cursor,
     * and a query with no rows gives an empty list.
     */
    private fun column(sql: String) = component.provider33.get<AppDatabase>().openHelper.readableDatabase.query(sql)
        .use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) } }

    /** Case 2: the events' first page is stored, and one event alone marks the app as a single event's. */
    @Test fun theEventsAreStoredAndASingleEventIsMarked() = runBlocking<Unit> {
        server.events[1L] = mapOf("id" to 1L, "name" to "City Run")
        RequestContinuation(component.provideContentRepositoryProvider.get()).invoke()
        assertEquals(listOf("City Run"), column("SELECT name FROM event"))
        // The default of false makes a missing key fail, so the flag must really have been
        // written.
        assertEquals(true, PreferenceStore.defaultPreferences.getBoolean("is_single_event", false))
    }

    /** Case 3: the participants found by name are kept by id. */
    @Test fun foundParticipantsAreKept() = runBlocking {
        server.participantsById[5L] = mapOf("id" to 5L, "name" to "Ann Lee")
        server.participantsById[6L] = mapOf("id" to 6L, "name" to "Bo Berg")
        val repository: ParticipantsRepository = component.provideNetworkClientProvider.get()
        // The search text "ann" matches only participant 5, so participant 6 must stay unstored.
        RequestContinuation(repository, "ann", 3).invoke()
        assertEquals("Ann Lee", repository.getParticipantFlow(5L).first()?.name)
        assertEquals(null, repository.getParticipantFlow(6L).first())
    }

    /** Case 4 without an account: the photo goes to the profile, which is kept with its image. */
    @Test fun thePhotoIsSentAndTheProfileKept() = runBlocking {
        val repository: ProfileRepository = component.provideProfileRepositoryProvider.get()
        // The photo bytes must reach the server unchanged.
        RequestContinuation(byteArrayOf(1, 2, 3), repository, 4).invoke()
        assertArrayEquals(byteArrayOf(1, 2, 3), server.photos[""])
        // Idling the main looper lets the profile save posted there finish before getProfile reads
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("photos/1", repository.getProfile()?.imageUrl)
    }

    /** Case 5 signed in: the fields go to the signed-in user's profile. */
    @Test fun aSignedInUsersProfileIsUpdated() = runBlocking {
        // commit writes the token and the user with id 42 at once, so the repository sees a
        // signed-in user before the request runs.
        c2_2.defaultPreferences.edit().putString("token", """{"value":"t1","refresh_token":"r1"}""")
            .putString("user", """{"id":42,"email":"ann@example.org"}""").commit()
        val repository: ProfileRepository = component.provideProfileRepositoryProvider.get()
        val profile = RequestContinuation(repository, mapOf("name" to "Ann"), 5).invoke()
        assertEquals("Ann", server.userProfiles[42L]?.get("name"))
        // The returned profile carries the signed-in user's id.
        assertEquals(42L, (profile as nu.veldezo.event_core.data.model.Profile).id)
    }

    /** Case 6: the ranked participants found by name are stored. */
    @Test fun rankedParticipantsAreStored() = runBlocking<Unit> {
        server.rankingPages[7L to 12L] = mapOf("participants" to listOf(mapOf("id" to 9, "name" to "Cy Dahl")))
        RequestContinuation(component.provideRankingRepositoryProvider.get(), "cy", 6).invoke()
        assertEquals(listOf("Cy Dahl"), column("SELECT name FROM participant"))
    }

    /** Cases 7 and 8: the event's settings are sent, then fetched, and each answer is kept for the event. */
    @Test fun theEventsSettingsAreSavedAndFetched() = runBlocking {
        // Selecting event 7 matches the event the settings are sent for, so those settings are
        // kept under that event.
        PreferenceStore.setSelectedEventId(7L)
        val repository: SettingsRepository = component.provideSettingsRepositoryProvider.get()
        RequestContinuation(repository, EventSettings(newsletter = true), 7).invoke()
        assertEquals(true, server.eventSettings[7L]?.get("newsletter"))
        assertEquals(true, repository.getAnonymousSettings()?.settings?.newsletter)
        // Changing the server's copy afterwards shows that case 8 really fetches and overwrites
        // what is stored: newsletter goes from true to false.
        server.eventSettings[7L] = mapOf("newsletter" to false)
        RequestContinuation(repository, mapOf("unique_identifier" to "device-1"), 8).invoke()
        assertEquals(false, repository.getAnonymousSettings()?.settings?.newsletter)
    }
}
