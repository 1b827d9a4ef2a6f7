package properties

/** The analytics property of an event about one participant. */
data class ParticipantProperty(val participantId: Long)
