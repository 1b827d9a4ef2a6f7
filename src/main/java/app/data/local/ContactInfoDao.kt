package app.data.local

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.data.model.ContactInfo

/** The contact info per event (Room's generated DAO form). */
class ContactInfoDao(@JvmField val database: RoomDatabase) {
    fun get(eventId: Long): LiveData<ContactInfo?> =
        database.liveQuery("contact", "SELECT * FROM contact WHERE id = ?", eventId) { cursor ->
            if (cursor.moveToFirst()) ContactInfo(cursor.getLong(getColumnIndexOrThrow(cursor, "id"))) else null
        }
}
