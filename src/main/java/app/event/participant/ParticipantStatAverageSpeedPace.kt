package app.event.participant

/** Data class representing a participant statistic with a [title] and a [value]. */
data class ParticipantStatAverageSpeedPace(val title: String, val value: String)
