package app.data.local

import A4.l_2
import converter.EventConverters
import dao.EventInsertAdapter
import nu.veldezo.event_core.data.model.Event
import u4.q_2
import upsert.EventUpserter

/** The stored events (Room's generated DAO form); app.database.DatabaseCallable kind 6 upserts a list. */
class EventDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val upserter = EventUpserter(EventInsertAdapter(database), EntityUpdateAdapter(this, database, 6))

    companion object {
        val COLUMNS = listOf("id", "name", "close_channel_key", "requires_confirmation", "latitude", "longitude", "date_from", "is_favorite")

        const val UPDATE =
            "UPDATE `event` SET `id` = ?,`name` = ?,`close_channel_key` = ?,`requires_confirmation` = ?,`latitude` = ?,`longitude` = ?,`date_from` = ?,`is_favorite` = ? WHERE `id` = ?"

        /** Binds the event's columns in [COLUMNS]' order (the update binds its id once more after them). */
        fun bind(stmt: l_2, event: Event) {
            stmt.z(1, event.id)
            stmt.m(2, event.name)
            event.closeChannelKey?.let { stmt.m(3, it) } ?: stmt.S(3)
            stmt.z(4, if (event.requiresConfirmation) 1L else 0L)
            event.latitude?.let { stmt.bindDouble(5, it) } ?: stmt.S(5)
            event.longitude?.let { stmt.bindDouble(6, it) } ?: stmt.S(6)
            event.startDate?.let { stmt.m(7, it) } ?: stmt.S(7)
            stmt.z(8, if (event.isFavorite) 1L else 0L)
        }
    }
}
