package flow

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import dranetro.RaceRecapStatusUiState

/** The Tracx+ state flow as LiveData. */
class MutableLiveData(flow: ObservableState) : MediatorLiveData<RaceRecapStatusUiState>() {
    init {
        addSource(flow.asLiveData()) { value = it }
    }
}
