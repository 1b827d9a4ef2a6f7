/*
 * Records that a participant finished, as a participant action created with one fixed set of
 * flags.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

data class Finished2(
    /**
     * The participant that finished.
     */
    val participant: Participant
) : ParticipantAction(true, false, false, false, false, false, false, true) {

    /**
     * Overrides the generated text so it reads Finished rather than Finished2.
     */
    override fun toString(): String = "Finished(participant=$participant)"
}
