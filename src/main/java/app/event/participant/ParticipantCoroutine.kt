package app.event.participant

/** The participant sheet's reload: [ParticipantDetailAction] kind 0. */
typealias ParticipantCoroutine = ParticipantDetailAction
