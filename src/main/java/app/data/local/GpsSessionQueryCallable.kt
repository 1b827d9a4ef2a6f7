/*
 * Loads at most one GpsLiveTrackingSession by running roomSql against gpsDao.database and mapping
 * the first row of the cursor. Participant and race pass through converters.value helpers,
 * lastPassing is converted inline through converters.value.moshi, and service type and state go
 * through gpsDao helpers. If any of the first three comes out null, the call throws
 * IllegalStateException instead of returning a partial entity. An empty result returns null.
 */
package app.data.local

import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import java.util.concurrent.Callable
import entity.GpsLiveTrackingSession
import gc.a
import gc.b
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import u4.r_2

class GpsSessionQueryCallable(
    private val gpsDao: GpsSessionDao,
    private val roomSql: r_2
) :
    Callable<Any?> {

    override fun call(): GpsLiveTrackingSession? {
        val __db = gpsDao.database
        val converters = gpsDao.converters
        // The cursor belongs to this call and is closed in the finally below, including when a
        // required field throws.
        val cursor_ = c_2.F(__db, roomSql, false)
        try {
            // Each position comes from b_2.Y with the column name and is computed once, then
            // reused by every getter on the row.
            val cursorIndexOfId = b_2.Y(cursor_, "id")
            val cursorIndexOfParticipant =
                b_2.Y(cursor_, "participant")
            val cursorIndexOfRace =
                b_2.Y(cursor_, "race")
            val cursorIndexOfLastPassing =
                b_2.Y(cursor_, "lastPassing")
            val cursorIndexOfServiceType =
                b_2.Y(cursor_, "serviceType")
            val cursorIndexOfState =
                b_2.Y(cursor_, "state")
            val wResult: GpsLiveTrackingSession?
            if (cursor_.moveToFirst()) {
                val wickLocalEntityTmpId = cursor_.getLong(cursorIndexOfId)
                // A SQL NULL becomes a null string here, so the converter receives null rather
                // than a value read from a NULL column.
                val participantTmp: String? =
                    if (cursor_.isNull(cursorIndexOfParticipant)) null else cursor_.getString(cursorIndexOfParticipant)
                val wickLocalEntityTmpParticipant: Participant? = converters.value.toParticipant(participantTmp)
                // Participant is required: a NULL column and text that toParticipant maps to null
                // both end in this exception.
                if (wickLocalEntityTmpParticipant == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Participant', but it was NULL.")
                }
                val raceTmp: String? =
                    if (cursor_.isNull(cursorIndexOfRace)) null else cursor_.getString(cursorIndexOfRace)
                val wickLocalEntityTmpRace: Race? = converters.value.toRace(raceTmp)
                if (wickLocalEntityTmpRace == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Race', but it was NULL.")
                }
                val lastPassingTmp: String?
                if (cursor_.isNull(cursorIndexOfLastPassing)) {
                    lastPassingTmp = null
                } else {
                    lastPassingTmp = cursor_.getString(cursorIndexOfLastPassing)
                }
                val convertersValue = converters.value
                // Conversion is skipped when the column is NULL, so a NULL lastPassing always
                // reaches the throw below.
                val wickLocalEntityTmpLastPassing: LastGpsPassing? = if (lastPassingTmp != null) {
                    convertersValue.moshi.a(LastGpsPassing::class.java).b(lastPassingTmp)
                } else {
                    null
                }
                if (wickLocalEntityTmpLastPassing == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.gps_tracking.LastGpsPassing', but it was NULL.")
                }
                // serviceType and state are read without an isNull check and handed straight to
                // gpsDao.toServiceType and gpsDao.toSessionState.
                val wickLocalEntityTmpServiceType = cursor_.getString(cursorIndexOfServiceType)
                val wickLocalEntityTmpServiceType_ =
                    gpsDao.toServiceType(wickLocalEntityTmpServiceType)
                val wickLocalEntityTmpState = cursor_.getString(cursorIndexOfState)
                val wickLocalEntityTmpState_ =
                    gpsDao.toSessionState(wickLocalEntityTmpState)
                wResult = GpsLiveTrackingSession(
                    id = wickLocalEntityTmpId,
                    participant = wickLocalEntityTmpParticipant,
                    race = wickLocalEntityTmpRace,
                    lastPassing = wickLocalEntityTmpLastPassing,
                    serviceType = wickLocalEntityTmpServiceType_,
                    state = wickLocalEntityTmpState_
                )
            } else {
                wResult = null
            }
            return wResult
        } finally {
            cursor_.close()
        }
    }

    // The query is released only once this callable is collected, so it can be run repeatedly
    fun finalize() {
        roomSql.h()
    }
}
