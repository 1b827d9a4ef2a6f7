package nu.veldezo.event_core.data.model

/** A participant's passing of a timing point, as the race replay lists it. */
data class ReplayPassing(@JvmField val id: Long, val name: String? = null, val time: String? = null, @JvmField val sequence: Int? = null)
