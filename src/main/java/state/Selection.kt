package state

import nu.veldezo.event_core.data.model.Participant

/** The participants chosen in a list (ReceiverDispatch kind 17 reads them, none without a selection). */
data class Selection(val participant: List<Participant>)
