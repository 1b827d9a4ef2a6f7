package nu.veldezo.event_core.data.model

data class Participant(
    @JvmField val id: Long,
    val race: Race? = null,
    val isFinished: Boolean = false,
    val name: String? = null,
    val profile: Profile? = null,
    /** Percent of the race done. */
    val progress: Int = 0,
    val result: String? = null,
    val startNumber: String? = null,
    val raceId: Long = race?.id ?: 0L,
    /** Where the participant is in the race (not started, racing, paused, finished). */
    val state: ParticipantState = ParticipantState.BEFORE,
    /** Whether the signed-in user follows this participant. */
    val isFollowing: Boolean = false,
    val isAnonymous: Boolean = false,
    val profileAvailable: Boolean? = null,
    /** The line under the name (race and start number as the API words it). */
    val detail: String? = null,
    /** How many follow the participant. */
    val followers: Int? = null,
    /** When the participant starts (before the race) or started. */
    val start: java.time.ZonedDateTime? = null,
    /** The participant's place in the event's lists, as the API gives it. */
    val sortOrder: Int? = null,
) {
    val isPaused: Boolean get() = state == ParticipantState.PAUSED

    /** [start] under the name the tracking code reads. */
    val startTime: java.time.ZonedDateTime? get() = start

    fun initials(): String = name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }

    fun fullName(): String = name.orEmpty()

    /** The name on the participant's map marker. */
    fun displayName(): String = fullName()

    fun raceProgress() = RaceProgress(progress)

    fun resultTime(): String = result.orEmpty()
}
