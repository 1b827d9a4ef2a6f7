package app.data.local

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import nu.veldezo.event_core.data.model.Race

/** The stored races (Room's generated DAO form). */
class RaceDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<Race>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `race` (`id`,`name`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Race) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
        }
    }

    fun all(): LiveData<List<Race>> = db.liveQuery("race", "SELECT * FROM race") { cursor ->
        buildList { while (cursor.moveToNext()) add(read(cursor)) }
    }

    fun get(id: Long): LiveData<Race?> =
        db.liveQuery("race", "SELECT * FROM race WHERE id = ?", id) { if (it.moveToFirst()) read(it) else null }

    suspend fun insertAll(races: List<Race>) = db.write { insertionAdapter.insert(races) }

    suspend fun clearRaces() = db.execute("DELETE FROM race")

    private fun read(cursor: Cursor) = Race(
        cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(getColumnIndexOrThrow(cursor, "name")),
    )
}
