package update

/** A partial update of a stored race (Room's @Update with entity = Race): the columns it sets, matched by id. */
data class RaceUpdate(val id: Long, val name: String)
