/*
 * Writes one config row per event through insertionAdapter. INSERT OR REPLACE on the eventId
 * primary key overwrites an event's earlier config.
 */
package app.data.local

import A4.l_2
import entity.ConfigEntity
import u4.f_2
import u4.q_2

/** The events' stored configurations (Room's generated DAO form); DatabaseCallable kind 18. */
class ConfigDao(@JvmField val db: q_2) {
    @JvmField
    val insertionAdapter = object : f_2(db, 18) {
        override fun c() = "INSERT OR REPLACE INTO `config` (`eventId`,`config`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as ConfigEntity
            stmt.z(1, entity.eventId)
            stmt.m(2, entity.config)
        }
    }
}
