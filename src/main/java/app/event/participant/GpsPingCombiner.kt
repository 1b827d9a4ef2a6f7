package app.event.participant

import app.tracking.TrackingData
import nu.veldezo.event_core.data.model.LivePassing

/**
 * Kind 4: the tracking data the sheet's map animates, from the participant's live passings, GPS pings and
 * whether pings are shown; with pings off only the passings are kept.
 */
class GpsPingCombiner(val kind: Int, unused: Any?) : suspend (List<*>?, List<String>, Boolean) -> TrackingData {
    override suspend fun invoke(passings: List<*>?, pings: List<String>, enabled: Boolean): TrackingData =
        TrackingData(passings.orEmpty().map { (it as LivePassing).participantId.toInt() }, if (enabled) pings else emptyList())
}
