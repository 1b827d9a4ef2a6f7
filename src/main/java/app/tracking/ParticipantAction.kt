package app.tracking

/** What the tracking screen shows for the participant's state; each flag shows or hides one part. */
sealed class ParticipantAction(
    val showBibScreen: Boolean,
    val showGpsStartButton: Boolean,
    val showBibNumberSetting: Boolean,
    val showStatusScreen: Boolean,
    val showBibScreen2: Boolean,
    val showTimeline: Boolean,
    val showGpsTrackingSetting: Boolean,
    val showBeacon: Boolean,
) {
    open val gpsEnabled: Boolean get() = false

    /** The participant screen is idle: nothing of the tracking shows. */
    object IdleState : ParticipantAction(false, false, false, false, false, false, false, false)

    /** No participant or race yet. */
    object NoStateHolder : ParticipantAction(false, false, false, false, false, false, false, false)

    companion object {
        /** [Initial] under the name its mapper uses. */
        fun InitialState(race: nu.veldezo.event_core.data.model.Race): ParticipantAction = Initial(race)

        /** [Finished2] under the name its mapper uses. */
        fun FinishedState(participant: nu.veldezo.event_core.data.model.Participant): ParticipantAction = Finished2(participant)
    }
}

/** The base of [Initial] under its other name. */
typealias InitialState = ParticipantAction
