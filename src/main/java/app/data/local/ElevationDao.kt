/*
 * Keeps race elevation profiles in the elevation table. The insertion adapter fills positions 1 to
 * 3 of c()'s INSERT OR REPLACE with an entity's raceId, its elevation points as JSON from the
 * converters' jsonParser, and its timestamp. A row that conflicts on a key is replaced, not kept
 * twice.
 */
package app.data.local

import A4.l_2
import com.squareup.moshi.Types
import converter.EventConverters
import entity.ElevationEntity
import nu.veldezo.event_core.data.remote.response.ElevationData
import u4.f_2
import u4.q_2

/** The races' stored elevation profiles (Room's generated DAO form); read and written by DatabaseCallable kinds 5 and 6. */
class ElevationDao(@JvmField val db: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertionAdapter = object : f_2(db, 6) {
        override fun c() = "INSERT OR REPLACE INTO `elevation` (`raceId`,`elevationData`,`timestamp`) VALUES (?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as ElevationEntity
            stmt.z(1, entity.raceId)
            // The element type is spelled out because erasure hides List<ElevationData> from
            // Moshi.
            val type = Types.newParameterizedType(List::class.java, ElevationData::class.java)
            stmt.m(2, converters.value.jsonParser.adapter<List<ElevationData>>(type).toJson(entity.elevationData))
            stmt.z(3, entity.timestamp)
        }
    }
}
