package nu.veldezo.event_core.data.model

data class Participant(
    val id: Long,
    val race: Race? = null,
    val isFinished: Boolean = false
)
