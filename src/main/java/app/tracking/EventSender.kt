package app.tracking

import app.data.local.ParticipantDao
import nu.veldezo.event_core.data.model.Participant

/** Hands fetched participants on to the app's database. */
object EventSender {
    /** Stores [participants] in the participant table. */
    suspend fun sendParticipants(participantDao: ParticipantDao, participants: List<Participant>) = participantDao.insert(participants)
}
