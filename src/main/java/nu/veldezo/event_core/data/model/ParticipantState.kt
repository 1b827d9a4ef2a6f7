package nu.veldezo.event_core.data.model

/** A participant's state as the API sends it; [raceState] is the part of the race it falls in. */
enum class ParticipantState(val raceState: RaceState) {
    BEFORE(RaceState.BEFORE),
    DURING(RaceState.DURING),
    RESUMED(RaceState.DURING),
    PAUSED(RaceState.DURING),
    AFTER(RaceState.AFTER),
    FINISHED(RaceState.AFTER),
}
