package app.event.participant

import android.content.Context
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant

/** Rows of a participant page: a stat's title and value each. */
data class ParticipantStats(val items: List<ParticipantStatAverageSpeedPace>) {
    val isEmpty: Boolean get() = items.isEmpty()

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("HH:mm:ss")

        /** The latest passing: its timing point, speed and distance from the start (none before the first). */
        fun ofPassing(context: Context, passing: LivePassing?) = ParticipantStats(
            if (passing == null) emptyList() else listOf(
                ParticipantStatAverageSpeedPace(context.getString(R.string.participant_stat_timing_point), passing.timelineName.orEmpty()),
                ParticipantStatAverageSpeedPace(context.getString(R.string.participant_stat_speed), "%.1f km/h".format(passing.speed)),
                ParticipantStatAverageSpeedPace(context.getString(R.string.participant_stat_distance), "%.1f km".format(passing.distanceFromStart / 1000)),
            )
        )

        /** The result of a finished participant (none before). */
        fun ofResult(context: Context, participant: Participant) = ParticipantStats(
            participant.result?.let { listOf(ParticipantStatAverageSpeedPace(context.getString(R.string.participant_stat_result), it)) }.orEmpty()
        )

        /** Each passing: the timing point and the time of day it was passed. */
        fun ofPassings(passings: List<LivePassing>) = ParticipantStats(
            passings.map { ParticipantStatAverageSpeedPace(it.timelineName.orEmpty(), TIME.withZone(ZoneId.systemDefault()).format(it.passingTime)) }
        )
    }
}
