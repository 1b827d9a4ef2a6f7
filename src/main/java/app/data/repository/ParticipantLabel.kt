package app.data.repository

/** A participant's standing in the race shown beside the timer and passings: how far along the race they are. */
data class ParticipantLabel(val progressPercent: Int) {
    /** The part of the race covered, in percent (the detail sheet's progress bar). */
    fun progress(): Int = progressPercent
}
