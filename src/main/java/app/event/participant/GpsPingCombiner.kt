package app.event.participant

import app.tracking.TrackingData

/**
 * Kind 4: the tracking data the sheet's map animates, from the participant's live passings, GPS pings and
 * whether pings are shown; with pings off only the passings are kept.
 */
class GpsPingCombiner(val kind: Int, unused: Any?) : suspend (List<*>?, List<String>, Boolean) -> TrackingData {
    override suspend fun invoke(passings: List<*>?, pings: List<String>, enabled: Boolean): TrackingData =
        TrackingData(passings.orEmpty().indices.toList(), if (enabled) pings else emptyList())
}
