package nu.veldezo.event_core.data.model

/** A profile that follows the user (a row of the followers list; the following list's rows are profiles too). */
data class Follower(val id: Long, val firstName: String? = null, val lastName: String? = null) {
    val name get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
