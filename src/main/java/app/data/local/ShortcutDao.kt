package app.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import nu.veldezo.event_core.data.model.Shortcut

/** The races' shortcut cards (Room's generated DAO form); read by the callables. */
class ShortcutDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<Shortcut>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `shortcut` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Shortcut) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.subtitle)
            listOf(entity.description, entity.btnUrl, entity.btnText).forEachIndexed { i, value ->
                value?.let { statement.bindString(i + 4, it) } ?: statement.bindNull(i + 4)
            }
        }
    }

    suspend fun addShortcut(shortcut: Shortcut) = db.write { insertionAdapter.insert(shortcut) }
}
