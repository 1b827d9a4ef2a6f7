package nu.veldezo.sportid.data.model

/** A location of the account, as its image update returns it. */
data class Location(val id: Long)
