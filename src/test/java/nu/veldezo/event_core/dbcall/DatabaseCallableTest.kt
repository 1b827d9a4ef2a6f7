/*
 * Checks two Room round trips: the sign-in module's own database storing a user row, and the app
 * database's event-filter DAO saving a filter that is then read back through a LiveData. Each
 * write runs in runBlocking, so it has finished before the read starts.
 */
package nu.veldezo.event_core.dbcall

import androidx.room.Room
import app.data.local.AppDatabase
import app.data.model.FilterParams
import app.data.repository.EventFilterRepository
import app.di.ApplicationComponent
import core.Country
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.idleUntil
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseCallableTest {
    /** The sign-in module's database keeps the signed-in user (its DAO's insert, DatabaseCallable kind 0). */
    @Test fun theSignInDatabaseStoresTheUser() {
        // A database built directly from the sign-in module's class, separate from the app graph's
        // database.
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SportIdDatabase::class.java, "sportid.db").build()
        runBlocking { database.sportIdDao().insertUser(User(7, "ann@example.org", "Ann", null)) }
        database.query("SELECT email, first_name, last_name FROM user WHERE id = ?", arrayOf(7L)).use {
            it.moveToFirst()
            // The user was given no last name, so the third column must read as SQL NULL.
            assertEquals(listOf("ann@example.org", "Ann", true), listOf(it.getString(0), it.getString(1), it.isNull(2)))
        }
    }

    /** The saved event filter is observed back with every field (kinds 8 and 7, through the app's database). */
    @Test fun theSavedEventFilterIsObservedBack() {
        val dao = ((Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent).provider33.get<AppDatabase>().eventFilterDao()
        val repository = EventFilterRepository(dao)
        val filter = FilterParams(
            0, "marathon", listOf(Sport.values().first()), DateRange(ZonedDateTime.parse("2026-12-01T00:00Z"), null),
            null, Country("NL"), listOf(10, 42), listOf(RaceState.BEFORE), EventFilterRadius(52.1, 5.1, 25), listOf("date"), true,
        )
        runBlocking { repository.saveEventFilter(filter) }
        // A Room LiveData runs its query only while active, so an empty observer keeps it active
        // until the value arrives.
        val observed = repository.observeEventFilter().apply { observeForever {} }
        idleUntil { observed.value != null }
        // Every field but the country is compared with equals; the country is then checked by its
        // code alone.
        assertEquals(filter.copy(country = null), observed.value!!.copy(country = null))
        assertEquals("NL", observed.value!!.country!!.code)
    }
}
