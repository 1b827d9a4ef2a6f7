/*
 * Checks the ranking cache: it is empty for ranking 12 at first, holds the page that
 * RankingPageSaver fetched and saved, and is emptied by refreshRankings. The page comes from the
 * API server under event 7 and ranking 12, and the repository comes from the Hilt component.
 */
package nu.veldezo.event_core.data

import apiserver.ApiServer
import app.data.repository.RankingPageSaver
import app.data.repository.RankingRepository
import app.di.ApplicationComponent
import app.prefs.PreferenceStore
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RankingCacheTest {
    @Test fun aSavedRankingPageIsReadBackFromTheCache() {
        val server = ApiServer().apply {
            // Pages are keyed by (event id, ranking id), here event 7 and ranking 12.
            rankingPages[7L to 12L] = mapOf("participants" to listOf(mapOf("id" to 5, "name" to "Ann Lee", "progress" to 40)))
        }
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        val repository: RankingRepository = ((Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent).provideRankingRepositoryProvider.get()
        runBlocking {
            // Nothing is cached before the first save.
            assertNull(repository.getCachedRanking(12))
            // Arguments are repository, ranking 12, event 7 and a filter whose gender is null.
            val page = RankingPageSaver(repository, 12, 7, mapOf("gender" to null)).save()
            // The participant's id, name and progress survive the trip from the server's JSON to
            // the model.
            assertEquals(listOf(Participant(5, name = "Ann Lee", progress = 40)), page.c)
            // The cached entry's rankings equal the saved page.
            assertEquals(page, repository.getCachedRanking(12)?.rankings)
            repository.refreshRankings()
            // After the refresh, ranking 12 is no longer cached.
            assertNull(repository.getCachedRanking(12))
        }
        server.stop()
    }
}
