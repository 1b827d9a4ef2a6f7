package app.data.local

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.model.FilterParams

/** The one saved event-list filter (Room's generated DAO form). */
class EventFilterDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<FilterParams>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `event_filter` (`id`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FilterParams) = statement.bindLong(1, entity.id)
    }

    fun get(): LiveData<FilterParams?> = database.liveQuery("event_filter", "SELECT * FROM event_filter LIMIT 1") { cursor ->
        if (cursor.moveToFirst()) FilterParams(cursor.getLong(getColumnIndexOrThrow(cursor, "id"))) else null
    }

    suspend fun insert(filter: FilterParams) = database.write { insertAdapter.insert(filter) }
}
