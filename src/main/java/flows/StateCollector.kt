package flows

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Keeps each value collected in a Compose [state] (R8-merged; [kind] is the case, every kind does the same). */
class StateCollector(private val state: MutableState<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
