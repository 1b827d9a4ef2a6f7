package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A view model's flow over [upstream]; kind 1 is the participant sheet's participant state, as the upstream gives it. */
class IndexedFlow<T>(val kind: Int, val upstream: Flow<T>, val owner: Any?) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
}
