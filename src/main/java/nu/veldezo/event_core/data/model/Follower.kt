package nu.veldezo.event_core.data.model

/** A profile that follows the user (a row of the followers list). */
data class Follower(val id: Long)
