package app.tracking

import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race

/**
 * The tracking view model's value steps: 5 whether the route's highlights show, 6 the passing info of the map state,
 * 9 the timer, 10 the race's name, 11 the race itself, 12 the race with its points of interest as highlights; the
 * view-model form (built with the view model) gives the race shown for the profile.
 */
class TrackingValueMapper private constructor(val kind: Int, val viewModel: TrackingViewModel?) : (Any?) -> Any? {
    constructor(kind: Int) : this(kind, null)

    constructor(viewModel: TrackingViewModel) : this(-1, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // The highlights show while the camera follows, the race has some, and no point is selected.
        5 -> {
            val (follow, highlights, selected) = value as Triple<Boolean?, RaceWithHighlightPois?, Poi?>
            follow == true && selected == null && !highlights?.highlights.isNullOrEmpty()
        }
        6 -> (value as? List<ParticipantPassingInfo>).orEmpty()
        9 -> {
            val (participants, _, tracking) = value as Triple<List<LivePassing>?, Any?, Boolean?>
            val latest = participants.orEmpty().maxByOrNull { it.passingTime }
            // While tracking, the time since the latest passing; nothing else.
            if (tracking == true && latest != null) Countdown(Duration.between(latest.passingTime, ZonedDateTime.now())) else null
        }
        10 -> (value as Race?)?.name
        11 -> value as Race?
        12 -> {
            val (pois, race) = value as Pair<List<Poi>?, Race?>
            race?.let { RaceWithHighlightPois(it, pois.orEmpty()) }
        }
        else -> (value as Pair<Profile?, Race?>).second
    }
}
