package app.core

/** A participant's progress as the sheet's ring shows it (percent of the race done). */
interface ParticipantLabel {
    fun progress(): Int
}
