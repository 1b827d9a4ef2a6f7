package nu.veldezo.event_core.data.model

/** A ranking of an event; [participantId] is the participant it is shown for, if any. */
data class Ranking(val participantId: Long? = null)
