package timetable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.data.model.PoiCache
import app.data.repository.RaceRepository
import java.util.concurrent.atomic.AtomicLong
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimetableItem
import network.ApiResult
import viewmodel.BaseViewModel

/**
 * A race's timetable: its rows ([updates]) fetched from the API, the race itself ([lookupState]), its points of
 * interest for the map ([mediator]) and the ticker opened from the screen ([ticker]: the race or highlight id).
 */
class TimetableViewModel(private val raceRepository: RaceRepository) : BaseViewModel() {
    val raceId = AtomicLong(-1L)

    val lookupState = MutableLiveData<Race?>()

    val updates = MutableLiveData<List<TimetableItem>>()

    val mediator = MediatorLiveData<PoiCache?>()

    val ticker = MutableLiveData<Long?>()

    /** True while the timetable is fetched. */
    val progress = loadingState

    private var poiCache: LiveData<PoiCache?>? = null

    /** The race's points of interest: the cache shown as soon as it changes (followed once), then fetched again. */
    suspend fun loadPoiCache(id: Long) {
        if (poiCache == null) {
            poiCache = raceRepository.observePoiCache(id).also { cache -> mediator.addSource(cache) { mediator.value = it } }
        }
        raceRepository.refreshPois(id)
    }

    /** Fetches the race's timetable in time order, then follows the stored race. */
    suspend fun observeUpdates(id: Long) {
        beforeRefresh()
        val result = raceRepository.getTimetable(id)
        if (result is ApiResult.Success) updates.value = result.data.sortedBy { it.time }
        afterRefresh()
        raceRepository.observeRace(id).asFlow().collect { lookupState.value = it }
    }

    fun openRaceTicker(raceId: Long) {
        ticker.value = raceId
    }

    fun openHighlightTicker(highlight: Poi) {
        ticker.value = highlight.id
    }
}
