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
}

/** The base of [Initial] under its other name. */
typealias InitialState = ParticipantAction
