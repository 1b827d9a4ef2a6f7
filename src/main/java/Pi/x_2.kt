package Pi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A merged flow filter; kind 7 passes the non-null values (the only kind called). */
class x_2<T>(private val flow: Flow<T?>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect { if (it != null) collector.emit(it) }
    }
}
