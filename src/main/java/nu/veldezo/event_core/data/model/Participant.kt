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
) {
    fun initials(): String = name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }

    fun raceProgress() = RaceProgress(progress)

    fun resultTime(): String = result.orEmpty()
}
