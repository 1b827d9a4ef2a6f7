package participantdetail

/** The participant sheet's view model is the participant view model (SwitchingProvider case 27). */
typealias ParticipantDetailViewModel = app.event.participant.ParticipantViewModel
