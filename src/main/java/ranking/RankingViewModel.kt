package ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import app.data.repository.RankingPageSaver
import app.data.repository.RankingRepository
import app.prefs.PreferenceStore
import base.BaseViewModel
import app.data.model.RankingFilter
import app.session.SessionInfo
import kotlinx.coroutines.launch
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Participant

/**
 * The rankings' view model (a @HiltViewModel; the ViewModel SwitchingProvider builds it with these, case 46):
 * a ranking's page under its stored filter, the rankings found by name, and the race whose rankings show
 * (rankings.RankingViewModel is this class under the name SuspendTask kind 16 and app.event.settings.DispatchLambda
 * kind 21 use).
 */
class RankingViewModel(
    val savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    val tracker: ScreenTracker,
) : BaseViewModel() {
    /** The race whose rankings show; SuspendTask kind 16 picks it once the races are loaded. */
    var selectedRaceId: Long? = null

    val selectedRace = MutableLiveData<Long?>()

    fun selectRace(raceId: Long?) {
        selectedRaceId = raceId
        selectedRace.value = raceId
    }

    /** The ranking shown: the navigation argument "rankingId", or without one (-1) the selected race's. */
    var rankingId: Long = savedStateHandle.get<Long>("rankingId") ?: -1L
        private set

    /**
     * The selected race's ranking: the last viewed one if it is among the race's rankings, else the race's first (kept
     * as the last viewed); the last viewed when the API can't be reached; -1 when the race has none.
     */
    private val raceRanking: LiveData<Long> = selectedRace.switchMap { raceId ->
        liveData {
            if (raceId == null) return@liveData
            val rankingIds = rankingRepository.refreshRaceRankings(raceId)
            val lastViewed = PreferenceStore.getLastViewedRanking()
            val shown = if (rankingIds == null) lastViewed else lastViewed?.takeIf { it in rankingIds } ?: rankingIds.firstOrNull()
            PreferenceStore.setLastViewedRanking(shown)
            emit(shown ?: -1L)
        }
    }

    private val shownRanking = MediatorLiveData<Long>().apply {
        if (rankingId != -1L) value = rankingId
        addSource(raceRanking) { rankingId = it; value = it }
    }

    val filter = shownRanking.switchMap { rankingRepository.observeRankingFilter(it) }

    /** Whether a filter narrows the ranking. */
    val isFiltered: LiveData<Boolean> = filter.switchMap { liveData { emit(it != null && it.options.isNotEmpty()) } }

    /**
     * The page's participants, fetched (and cached) again whenever the ranking's filter changes; the cached
     * page when the API can't be reached.
     */
    val participants: LiveData<List<Participant>> = filter.switchMap { filter ->
        liveData {
            val page = ApiResults.safeCall {
                RankingPageSaver(rankingRepository, rankingId, SessionInfo.getEventId(), filter?.options.orEmpty()).save()
            }
            emit(((page as? ApiResult.Success)?.data ?: rankingRepository.getCachedRanking(rankingId)?.rankings)?.c.orEmpty())
            afterRefresh()
        }
    }

    /** Stores [options] as the ranking's filter; the page is fetched again under it. */
    fun saveFilter(options: Map<String, String>) {
        viewModelScope.launch { rankingRepository.saveRankingFilter(RankingFilter(rankingId, options)) }
    }

    /** The rankings found for the last search (id and name, as the API sends them). */
    val rankings = MutableLiveData<List<Map<String, Any?>>>()

    fun searchRankings(query: String) {
        viewModelScope.launch {
            (rankingRepository.fetchRankingsByQuery(query) as? ApiResult.Success)?.data?.let { rankings.value = it }
        }
    }
}
