/*
 * Stores and reads one shortcut list per event in event_shortcuts, writing the items as JSON
 * through converters built on first use. addShortcuts hands the write to a database callable run
 * inside a transaction. getShortcuts maps the first matching row back to a Selection.
 */
package dao

import app.database.DatabaseCallable
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import u4.q_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.local.query
import app.data.local.write
import app.data.model.Selection
import converter.EventConverters
import nu.veldezo.event_core.data.model.ListShortcut

/** The events' shortcut lists (Room's generated DAO form; the list as JSON). */
class EventShortcutDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    /**
     * Because the statement is INSERT OR REPLACE, a row that clashes on a unique key is replaced
     * instead of failing.
     */
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<Selection>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `event_shortcuts` (`eventId`,`items`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Selection) {
            statement.bindLong(1, entity.eventId)
            statement.bindString(2, converters.value.fromShortcuts(entity.items))
        }
    }

    suspend fun addShortcuts(selection: Selection) = CoroutinesRoom.execute(database, true, DatabaseCallable(16, this, selection))

    /**
     * Returns null when no row matches; a stored items value that parses to null throws here.
     */
    suspend fun getShortcuts(eventId: Long): Selection? =
        database.query("SELECT * FROM event_shortcuts WHERE eventId = ?", eventId) { cursor ->
            if (cursor.moveToFirst()) Selection(
                cursor.getLong(getColumnIndexOrThrow(cursor, "eventId")),
                converters.value.parseShortcuts(cursor.getString(getColumnIndexOrThrow(cursor, "items")))!!,
            ) else null
        }
}
