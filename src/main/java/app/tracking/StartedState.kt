/*
 * Action state for a participant under way that shows the status screen, the second bib screen,
 * the GPS start button and the beacon, and hides the bib number setting.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

data class StartedState(
    val participant: Participant,
    override val gpsEnabled: Boolean
) : ParticipantAction(
    showBibScreen = false,
    showGpsStartButton = true,
    showBibNumberSetting = false,
    showStatusScreen = true,
    showBibScreen2 = true,
    showTimeline = false,
    showGpsTrackingSetting = gpsEnabled,
    showBeacon = true,
) {
    override fun toString(): String = "Started(participant=$participant, gpsEnabled=$gpsEnabled)"
}
