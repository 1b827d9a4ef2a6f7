package G0

import ih.ObservableHolder
import kotlinx.coroutines.flow.FlowCollector

/** Keeps each value collected from an ObservableHolder's source as its latest (R8-merged; [kind] is the case). */
class ObservableBlock(val kind: Int, val holder: ObservableHolder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.latest = value
    }
}
