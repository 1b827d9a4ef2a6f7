/*
 * Holds six DAOs, each keeping its database and an insert adapter whose statement is INSERT OR
 * REPLACE into one table. Each adapter casts the incoming value to its entity, writes key columns
 * as they are and turns nested objects and lists into JSON with Moshi. listJson builds a List
 * adapter for the given element class, so list elements keep their type. Four DAOs build their
 * converters lazily once per DAO, RouteDao makes fresh converters on every write, and
 * StoredItemDao uses none.
 */
package dao

import A4.l_2
import com.squareup.moshi.Types
import converter.EventConverters
import entity.MultiSportStatsEntity
import entity.NotificationEntity
import entity.ReplayPassingEntity
import entity.RouteEntity
import entity.StoredItemEntity
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceRoute
import nu.veldezo.event_core.data.model.ReplayPassing
import u4.f_2
import u4.q_2

// Room's generated DAOs (database, converters, insert adapter) whose reads and writes app.database.DatabaseCallable runs.

private fun EventConverters.listJson(element: Class<*>, list: List<*>): String =
    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, element)).toJson(list)

/** GPS pings (kinds 13 read, 14 store a list). */
class GpsPingDao(@JvmField val database: q_2) {
    // Built on the first write and then reused by every later write of this DAO.
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = object : f_2(database, 14) {
        override fun c() =
            "INSERT OR REPLACE INTO `gps_ping` (`id`,`userId`,`participant`,`latitude`,`longitude`,`speed`,`timestamp`,`distanceFromStart`) VALUES (?,?,?,?,?,?,?,?)"

        // Positions 1 to 8 follow the column order of the statement above; a value that is not a
        // GpsPingEntity throws ClassCastException.
        override fun m(stmt: l_2, value: Any) {
            val entity = value as GpsPingEntity
            stmt.z(1, entity.id)
            stmt.m(2, entity.userId)
            // The participant goes in as one JSON object through a Participant adapter.
            stmt.m(3, converters.value.moshi.adapter(Participant::class.java).toJson(entity.participant))
            stmt.bindDouble(4, entity.latitude)
            stmt.bindDouble(5, entity.longitude)
            stmt.bindDouble(6, entity.speed.toDouble())
            // A null from the timestamp conversion throws NullPointerException here, so the write
            // fails.
            stmt.m(7, converters.value.fromZonedDateTime(entity.timestamp)!!)
            stmt.bindDouble(8, entity.distanceFromStart)
        }
    }
}

/** A multi-sport participant's stats (kinds 24 read, 25 store). */
class MultiSportStatsDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = object : f_2(database, 25) {
        override fun c() = "INSERT OR REPLACE INTO `multi_sport_stats` (`participantId`,`stats`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as MultiSportStatsEntity
            stmt.z(1, entity.participantId)
            // The stats list becomes a JSON array; an empty list is stored as [].
            stmt.m(2, converters.value.listJson(MultiSportStatsItem::class.java, entity.stats))
        }
    }
}

/** An event's notifications (kinds 19 read, 20 store). */
class NotificationDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = object : f_2(database, 20) {
        override fun c() = "INSERT OR REPLACE INTO `notification` (`eventId`,`notifications`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as NotificationEntity
            stmt.z(1, entity.eventId)
            // Same pattern as the stats: one row per event holds the whole notification list as
            // JSON.
            stmt.m(2, converters.value.listJson(Notification::class.java, entity.notifications))
        }
    }
}

/** A participant's replay passings (kinds 26 read, 27 store). */
class ReplayPassingDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = object : f_2(database, 27) {
        override fun c() = "INSERT OR REPLACE INTO `replay_passing` (`participantId`,`passings`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as ReplayPassingEntity
            stmt.z(1, entity.participantId)
            // The whole passing list for a participant goes into one column as JSON.
            stmt.m(2, converters.value.listJson(ReplayPassing::class.java, entity.passings))
        }
    }
}

/** Race routes (kind 11 stores one). */
class RouteDao(@JvmField val database: q_2) {
    @JvmField
    val insertAdapter = object : f_2(database, 11) {
        override fun c() = "INSERT OR REPLACE INTO `route` (`raceId`,`route`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as RouteEntity
            stmt.z(1, entity.raceId)
            // Fresh converters are made on every call here, unlike the lazily held ones in the
            // other DAOs.
            stmt.m(2, EventConverters().moshi.adapter(RaceRoute::class.java).toJson(entity.route))
        }
    }
}

/** Values kept under a key (kind 28 stores one). */
class StoredItemDao(@JvmField val database: q_2) {
    @JvmField
    val insertAdapter = object : f_2(database, 28) {
        override fun c() = "INSERT OR REPLACE INTO `stored_item` (`key`,`value`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as StoredItemEntity
            // The key and value are bound as they are, with no conversion.
            stmt.m(1, entity.key)
            stmt.m(2, entity.value)
        }
    }
}
