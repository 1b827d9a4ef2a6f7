package nu.veldezo.event_core.data.model

/** A timing point of a race's route, [distanceFromStart] metres along it; [isWaiting] while nobody has passed it yet. */
data class TimingLoop(
    @JvmField val id: Long,
    val name: String? = null,
    val distanceFromStart: Double = 0.0,
    val isWaiting: Boolean = false,
    val type: TimingLoopType = TimingLoopType.SPLIT,
    /** Not drawn on the map. */
    val hidden: Boolean = false,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    /** Whether the loop's position is known (a loop without one has 0.0, 0.0). */
    val hasLocation: Boolean get() = latitude != 0.0 || longitude != 0.0
}
