package participantlist

/** The participants list whose row tap hands the participant to onParticipantClick. */
typealias ParticipantListAdapter = participants.ParticipantHolder
