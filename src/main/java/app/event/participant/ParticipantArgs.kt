package app.event.participant

/** The participant sheet's navigation argument, read from the saved state. */
data class ParticipantArgs(val participantId: Long)
