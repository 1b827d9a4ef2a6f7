package entity

import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

/** The stored GPS live-tracking session (table gps_live_tracking_session). */
data class GpsLiveTrackingSession(
    val id: Long,
    val participant: Participant,
    val race: Race,
    val lastPassing: LastGpsPassing,
    val serviceType: GpsTrackingService.Type,
    val state: GpsSessionState,
) {
    /** Whether the session runs (started, not paused). */
    val isTracking: Boolean get() = state == GpsSessionState.Started
}
