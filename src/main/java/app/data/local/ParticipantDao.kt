package app.data.local

import androidx.room.EntityInsertionAdapter
import A4.l_2
import sync.SyncEntry
import u4.UpdateAdapter
import u4.q_2
import androidx.sqlite.db.SupportSQLiteStatement
import converter.EventConverters
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race

/** The stored participants (Room's generated DAO form; race and profile as JSON); no reader in the build. */
class ParticipantDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<Participant>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `participant` (`id`,`race`,`is_finished`,`name`,`profile`,`progress`,`result`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Participant) {
            val moshi = converters.value.moshi
            statement.bindLong(1, entity.id)
            statement.bindString(2, moshi.adapter(Race::class.java).toJson(entity.race))
            statement.bindLong(3, if (entity.isFinished) 1 else 0)
            entity.name?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            statement.bindString(5, moshi.adapter(Profile::class.java).toJson(entity.profile))
            statement.bindLong(6, entity.progress.toLong())
            entity.result?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
        }
    }

    /** Writes a participant's following flag over its row (app.database.DatabaseCallable kind 23). */
    @JvmField
    val updateAdapter = object : UpdateAdapter(database) {
        override fun c() = "UPDATE `participant` SET `id` = ?,`is_following` = ? WHERE `id` = ?"

        override fun m(stmt: l_2, value: Any) {
            val entry = value as SyncEntry
            stmt.z(1, entry.id)
            stmt.z(2, if (entry.isFollowing) 1L else 0L)
            stmt.z(3, entry.id)
        }
    }

    suspend fun insert(participants: List<Participant>) = database.write { insertAdapter.insert(participants) }
}
