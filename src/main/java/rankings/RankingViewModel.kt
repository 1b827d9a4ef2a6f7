package rankings

import androidx.lifecycle.MutableLiveData
import app.data.repository.RaceRepository
import base.BaseViewModel

/**
 * The rankings' race choice: the race whose rankings show. SuspendTask kind 16 picks it once the races are
 * loaded (the one chosen, else the last viewed, else the first).
 */
class RankingViewModel(val raceRepository: RaceRepository) : BaseViewModel() {
    var selectedRaceId: Long? = null

    val selectedRace = MutableLiveData<Long?>()

    fun selectRace(raceId: Long?) {
        selectedRaceId = raceId
        selectedRace.value = raceId
    }
}
