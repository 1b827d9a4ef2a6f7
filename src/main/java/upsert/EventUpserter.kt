package upsert

import android.database.sqlite.SQLiteConstraintException
import app.data.local.EntityUpdateAdapter
import dao.EventInsertAdapter

/** Room's EntityUpsertionAdapter for events: insert, and on a constraint conflict update the row. */
class EventUpserter(@JvmField val insertAdapter: EventInsertAdapter, @JvmField val updateAdapter: EntityUpdateAdapter) {
    companion object {
        /** A unique or primary-key conflict leads to the update; any other constraint failure is thrown again. */
        @JvmStatic
        fun checkConstraintException(e: SQLiteConstraintException) {
            val message = e.message ?: throw e
            if (!message.contains("unique", ignoreCase = true) && !message.contains("2067") && !message.contains("1555")) throw e
        }
    }
}
