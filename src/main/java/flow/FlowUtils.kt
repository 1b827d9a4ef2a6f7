package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's state flow (untyped, as the compiled code holds it). */
typealias ObservableState = MutableStateFlow<Any?>

/** The read-only view of an [ObservableState]. */
typealias MutableLiveData = ReadOnlyState<Any?>

object FlowUtils {
    /** MutableStateFlow(value) */
    fun mutableState(value: Any?): ObservableState = MutableStateFlow(value)
}
