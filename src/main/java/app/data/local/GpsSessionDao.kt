/*
 * Stores GPS live-tracking sessions in one table. insert goes through DatabaseCallable kind 12 in
 * a write transaction. activeSession and session read through GpsSessionQueryCallable, once or as
 * LiveData that is re-run on changes to gps_live_tracking_session. clear deletes every row in a
 * transaction. The two functions at the end turn stored names back into enum constants.
 */
package app.data.local

import app.database.DatabaseCallable
import androidx.room.CoroutinesRoom
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import converter.EventConverters
import entity.GpsLiveTrackingSession
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import u4.q_2
import u4.r_2

/** The GPS live-tracking session (Room's generated DAO form; one row per session). */
class GpsSessionDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = GpsSessionInsertionAdapter(database, this)

    suspend fun insert(session: GpsLiveTrackingSession) = CoroutinesRoom.execute(database, true, DatabaseCallable(12, this, session))

    /** The session held (there is one at most), read once. */
    suspend fun activeSession(): GpsLiveTrackingSession? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM gps_live_tracking_session LIMIT 1", 0)
        // The plain CancellationSignal lets the read stop with the coroutine, and false keeps it
        // outside a transaction.
        return androidx.room.CoroutinesRoom.execute(database, false, android.os.CancellationSignal(), GpsSessionQueryCallable(this, r_2(_statement))) as GpsLiveTrackingSession?
    }

    /** Forgets the session held. */
    suspend fun clear() = database.execute("DELETE FROM gps_live_tracking_session")

    /** The session with [id], observed. */
    fun session(id: Long): LiveData<GpsLiveTrackingSession?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM gps_live_tracking_session WHERE id = ?", 1)
        _statement.bindLong(1, id)
        @Suppress("UNCHECKED_CAST")
        return database.invalidationTracker.createLiveData(
            arrayOf("gps_live_tracking_session"), false, GpsSessionQueryCallable(this, r_2(_statement))
        ) as LiveData<GpsLiveTrackingSession?>
    }

    /**
     * valueOf throws IllegalArgumentException for a name the enum lacks, so a stored value must
     * match a constant exactly; the same holds for toSessionState.
     */
    fun toServiceType(value: String) = GpsTrackingService.Type.valueOf(value)

    fun toSessionState(value: String) = GpsSessionState.valueOf(value)
}
