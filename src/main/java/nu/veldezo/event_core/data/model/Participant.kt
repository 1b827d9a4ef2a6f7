package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.shared.data.model.Gender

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
    // The stored participant's other columns (LivePassingLoader, participant_*)
    val firstName: String? = null,
    val lastName: String? = null,
    val chipCode: String? = null,
    val rankingStart: ZonedDateTime? = null,
    val finishTime: ZonedDateTime? = null,
    val raceDistance: Double = 0.0,
    val position: Int? = null,
    /** As the API sends it (the stored row keeps a nu.veldezo.shared.data.model.Gender name). */
    val gender: String? = null,
    val positions: Positions? = null,
    val speed: Double = 0.0,
    val isLinkedParticipant: Boolean = false,
    val event: ParticipantEvent? = null,
    val lastPassing: LastPassing? = null,
    val pausedAt: ZonedDateTime? = null,
    val rankingPosition: Int? = null,
    val gpsEnabled: Boolean? = null,
    val canBeFollowed: Boolean? = null,
    val tracxPlus: Boolean? = null,
    val personalUrl: List<ListShortcut> = emptyList(),
    val lastGpsPing: GpsPingEntity? = null,
) {
    /** The participant's event's id (0 when the participant has no event). */
    val eventId: Long get() = event?.id ?: 0L

    /** The stored participant in the column order LivePassingLoader reads, under the names ParticipantQueryTask gives (the name is first and last name). */
    constructor(
        id: Long, firstName: String, lastName: String, chipCode: String?, startNumber: String?, start: ZonedDateTime,
        rankingStart: ZonedDateTime?, finishTime: ZonedDateTime?, raceID: Long, raceDistance: Double, currentPosition: Int?, gender: Gender,
        participantState: ParticipantState, positions: Positions, speed: Double, isFollowing: Boolean, isLinkedParticipant: Boolean,
        profile: ParticipantProfile?, eventEntity: ParticipantEvent?, raceEntity: Race?, lastPassing: LastPassing?, pausedAt: ZonedDateTime?,
        order: Int?, gpsEnabled: Boolean?, canBeFollowed: Boolean?, tracxPlus: Boolean?, personalUrl: List<ListShortcut>,
        lastGpsPing: GpsPingEntity?
    ) : this(
        id, raceEntity, name = "$firstName $lastName", profile = profile, startNumber = startNumber, raceId = raceID, state = participantState,
        isFollowing = isFollowing, start = start, firstName = firstName, lastName = lastName, chipCode = chipCode,
        rankingStart = rankingStart, finishTime = finishTime, raceDistance = raceDistance, position = currentPosition, gender = gender.name,
        positions = positions, speed = speed, isLinkedParticipant = isLinkedParticipant, event = eventEntity, lastPassing = lastPassing,
        pausedAt = pausedAt, rankingPosition = order, gpsEnabled = gpsEnabled, canBeFollowed = canBeFollowed,
        tracxPlus = tracxPlus, personalUrl = personalUrl, lastGpsPing = lastGpsPing
    )

    val isPaused: Boolean get() = state == ParticipantState.PAUSED

    /** The participant linked to the signed-in user's profile: the user's own. */
    val isOwn: Boolean get() = isLinkedParticipant

    /** [start] under the name the tracking code reads. */
    val startTime: java.time.ZonedDateTime? get() = start

    fun initials(): String = name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }

    fun fullName(): String = name.orEmpty()

    /** The name on the participant's map marker. */
    fun displayName(): String = fullName()

    fun raceProgress() = RaceProgress(progress)

    fun resultTime(): String = result.orEmpty()
}
