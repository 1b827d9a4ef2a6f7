package app.flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** A flow operator over [upstream]; kind 6 drops a value equal to the one before it. */
class FlowOperator<T>(val kind: Int, val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = when (kind) {
        6 -> upstream.distinctUntilChanged().collect(collector)
        else -> upstream.collect(collector)
    }
}
