/*
 * Checks ShortcutSyncJob against the API server for event 7 and race 2. With a last argument of 0
 * it returns the race's shortcut. With 1 it returns the event's shortcut list and stores that list
 * under the event in the shortcut list DAO. The data source comes from the Hilt component.
 */
package nu.veldezo.event_core.data

import apiserver.ApiServer
import app.data.model.Selection
import app.data.repository.LocalDataSource
import app.data.repository.ShortcutSyncJob
import app.di.ApplicationComponent
import app.prefs.PreferenceStore
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortcutSyncTest {
    @Test fun theEventsShortcutListIsStoredUnderTheEvent() {
        val server = ApiServer().apply {
            // The event-level list is keyed by event 7.
            shortcuts[7L] = listOf(mapOf("id" to 1, "title" to "Results", "url" to "https://example.org/r"))
            // The race shortcut is keyed by (event 7, race 2).
            raceShortcuts[7L to 2L] = mapOf("id" to 9, "name" to "10K", "subtitle" to "Start 10:00")
        }
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        val source: LocalDataSource = ((Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent).provideLocalDataSourceProvider.get()
        runBlocking {
            // With 0 the job returns the race's shortcut, mapped from id, name and subtitle.
            assertEquals(Shortcut(9, "10K", "Start 10:00"), ShortcutSyncJob(source, 2, 0).run())
            val list = listOf(ListShortcut(1, "Results", "https://example.org/r"))
            // With 1 the job returns the event's list.
            assertEquals(list, ShortcutSyncJob(source, 2, 1).run())
            // The stored Selection pairs event 7 with the same list, which shows the list was
            // written to the DAO.
            assertEquals(Selection(7, list), source.shortcutListDao.getShortcuts(7))
        }
        server.stop()
    }
}
