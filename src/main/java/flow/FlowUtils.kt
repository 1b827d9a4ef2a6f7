package flow

import dranetro.RaceRecapStatusUiState
import kotlinx.coroutines.flow.MutableStateFlow

/** The Tracx+ view model's state flow. */
typealias ObservableState = MutableStateFlow<RaceRecapStatusUiState>

object FlowUtils {
    fun <T> mutableState(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
