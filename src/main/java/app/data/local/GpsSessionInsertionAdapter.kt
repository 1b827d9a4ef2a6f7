/*
 * Fills an insert-or-replace statement for the gps_live_tracking_session table from one
 * GpsLiveTrackingSession. The entity id goes to position 1. Participant, race and lastPassing are
 * each converted as text through gpsDao.converters.value.moshi for their own type. Service type
 * and state are written as fixed names.
 */
package app.data.local

import A4.l_2
import entity.GpsLiveTrackingSession
import gc.a
import gc.f
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import u4.f_2
import u4.q_2

class GpsSessionInsertionAdapter(
    database: q_2,
    private val gpsDao: GpsSessionDao
) : f_2(database, 0) {

    /**
     * OR REPLACE means a row that conflicts on a unique key is replaced instead of failing the
     * insert. The six column names here fix the placeholder positions 1 to 6 that m binds.
     */
    override fun c() =
        "INSERT OR REPLACE INTO `gps_live_tracking_session` (`id`,`participant`,`race`,`lastPassing`,`serviceType`,`state`) VALUES (?,?,?,?,?,?)"

    override fun m(stmt: l_2, value: Any) {
        val entity = value as GpsLiveTrackingSession
        stmt.z(1, entity.id)
        val converters = gpsDao.converters.value
        val participant = entity.participant
        stmt.m(2, converters.moshi.a(Participant::class.java).f(participant))
        val converters_ = gpsDao.converters.value
        val race = entity.race
        stmt.m(3, converters_.moshi.a(Race::class.java).f(race))
        val converters1 = gpsDao.converters.value
        val lastPassing = entity.lastPassing
        stmt.m(4, converters1.moshi.a(LastGpsPassing::class.java).f(lastPassing))
        val serviceType = entity.serviceType
        // Index 5 gets the constant's name spelled out by hand, so any new GpsTrackingService.Type
        // constant needs its own branch here.
        when (serviceType) {
            GpsTrackingService.Type.DISTANCE -> {
                stmt.m(5, "DISTANCE")
            }

            GpsTrackingService.Type.TIMELINE -> {
                stmt.m(5, "TIMELINE")
            }
        }
        val state = entity.state
        when (state) {
            GpsSessionState.Started -> {
                stmt.m(6, "Started")
            }

            GpsSessionState.Paused -> {
                stmt.m(6, "Paused")
            }
        }
    }
}
