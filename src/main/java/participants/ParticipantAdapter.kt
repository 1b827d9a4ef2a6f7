package participants

/** The participants list whose row tap hands the participant to onParticipantClick. */
typealias ParticipantAdapter = ParticipantHolder
