package ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import app.data.repository.RankingPageSaver
import app.data.repository.RankingRepository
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

    /** The ranking shown (navigation argument "rankingId"). */
    val rankingId: Long = savedStateHandle.get<Long>("rankingId") ?: -1L

    val filter = rankingRepository.observeRankingFilter(rankingId)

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
