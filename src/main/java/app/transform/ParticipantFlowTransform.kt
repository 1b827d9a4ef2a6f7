package app.transform

import app.tracking.TrackingViewModel
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.LivePassing

/** A transform of the tracking map's participants; kind 7 emits the latest passing among them (null for none). */
class ParticipantFlowTransform(val continuation: Any?, val viewModel: TrackingViewModel, val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            7 -> collector.emit((value as List<LivePassing>?).orEmpty().maxByOrNull { it.passingTime })
            else -> collector.emit(value)
        }
    }
}
