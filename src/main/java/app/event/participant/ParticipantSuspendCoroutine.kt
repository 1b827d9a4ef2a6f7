package app.event.participant

/** The participant sheet's Tracx+ check again: [ParticipantDetailAction] kind 1. */
typealias ParticipantSuspendCoroutine = ParticipantDetailAction
