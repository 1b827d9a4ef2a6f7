package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.local.GpsSessionDao
import app.data.remote.GpsPingBody
import app.data.remote.LiveTrackingBody
import app.database.DatabaseCallable
import androidx.room.CoroutinesRoom
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import entity.GpsLiveTrackingSession
import network.ApiClient
import network.ApiResults
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant

/**
 * Live tracking: the running tracking session (null when none) and the participants followed; the user's own GPS
 * session is kept in the gps_live_tracking_session table ([dao]) and each change of it is sent to the API.
 */
class GpsLiveTrackingRepository(private val dao: GpsSessionDao? = null, private val pingDao: dao.GpsPingDao? = null) {
    private val tracking = MutableLiveData<Any?>(null)
    var participants: List<Participant> = emptyList()
        private set

    fun trackingLiveData(): LiveData<Any?> = tracking

    /** The running session as held (no live-tracking API in the app yet). */
    fun refresh(): Any? = tracking.value

    fun update(participants: List<Participant>) {
        this.participants = participants
    }

    /** The GPS session held, null when none runs. */
    suspend fun getActiveSession(): GpsLiveTrackingSession? = dao?.activeSession()

    /** Keeps [session] as started and sends it. */
    suspend fun startTracking(session: GpsLiveTrackingSession) {
        save(session.copy(state = GpsSessionState.Started))
    }

    /** Keeps the session held as paused and sends it. */
    suspend fun pauseTracking() {
        getActiveSession()?.let { save(it.copy(state = GpsSessionState.Paused)) }
    }

    /** Sends the session held as finished and forgets it. */
    suspend fun stopTracking() {
        val session = getActiveSession() ?: return
        send(session, "Finished")
        dao?.clear()
        tracking.postValue(null)
    }

    /** Sends the participant's session held again (its state as stored). */
    suspend fun sync(participantId: Long) {
        getActiveSession()?.takeIf { it.participant.id == participantId }?.let { send(it, it.state.name) }
    }

    /** A location of the session held, as a GPS ping: stored in gps_ping (app.database.DatabaseCallable kind 14) and sent. */
    suspend fun addLocation(location: android.location.Location) {
        val session = getActiveSession()?.takeIf { it.state == GpsSessionState.Started } ?: return
        val ping = GpsPingEntity(
            location.time, session.participant.profile?.id?.toString().orEmpty(), session.participant, location.latitude,
            location.longitude, location.speed, ZonedDateTime.ofInstant(Instant.ofEpochMilli(location.time), ZoneOffset.UTC), 0.0,
        )
        pingDao?.let { CoroutinesRoom.execute(it.database, true, DatabaseCallable(14, it, arrayListOf(ping))) }
        ApiResults.safeCall {
            ApiClient.liveTrackingApi.sendPing(session.participant.id, GpsPingBody(ping.latitude, ping.longitude, ping.speed, ping.timestamp.toString()))
        }
    }

    private suspend fun save(session: GpsLiveTrackingSession) {
        dao?.insert(session)
        tracking.postValue(session)
        send(session, session.state.name)
    }

    private suspend fun send(session: GpsLiveTrackingSession, state: String) = ApiResults.safeCall {
        ApiClient.liveTrackingApi.updateSession(session.participant.id, LiveTrackingBody(state, session.race.id, session.serviceType.name))
    }
}
