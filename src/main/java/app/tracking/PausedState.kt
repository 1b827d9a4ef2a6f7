/*
 * Action state for a paused participant that shows the status screen, the second bib screen and
 * the bib number setting, and hides the beacon and GPS start button.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

data class PausedState(
    val participant: Participant,
    override val gpsEnabled: Boolean
) : ParticipantAction(
    showBibScreen = false,
    showGpsStartButton = false,
    showBibNumberSetting = true,
    showStatusScreen = true,
    showBibScreen2 = true,
    showTimeline = false,
    showGpsTrackingSetting = gpsEnabled,
    showBeacon = false,
) {
    override fun toString(): String = "Paused(participant=$participant, gpsEnabled=$gpsEnabled)"
}
