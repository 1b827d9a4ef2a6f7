package app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.data.model.AnonymousSettings

/** The anonymous settings rows per event (Room's generated DAO form). */
class AnonymousSettingsDao(@JvmField val database: RoomDatabase) {
    suspend fun getForEvent(eventId: Long): AnonymousSettings? =
        database.query("SELECT * FROM anonymous_settings WHERE eventId = ?", eventId) { cursor ->
            if (cursor.moveToFirst()) AnonymousSettings(cursor.getLong(getColumnIndexOrThrow(cursor, "eventId"))) else null
        }
}
