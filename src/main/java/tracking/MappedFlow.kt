package tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** A view model's flow as its screen collects it; kind 4 (the participant sheet's tracking data) drops repeats. */
class MappedFlow<T>(val upstream: Flow<T>, val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.distinctUntilChanged().collect(collector)
}
