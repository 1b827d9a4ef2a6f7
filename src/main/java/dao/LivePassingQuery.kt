package dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.data.local.LivePassingDao
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.LivePassing

/** Runs a live_passing query of [dao]; kind 1 reads all its rows in passing-time order as the view model observes them. */
class LivePassingQuery(val dao: LivePassingDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<LivePassing>?> {
    override fun call(): List<LivePassing>? {
        val cursor = query(dao.database, query, false, null)
        try {
            val rows = ArrayList<LivePassing>(cursor.count)
            while (cursor.moveToNext()) rows.add(dao.read(cursor))
            return rows.sortedBy { it.passingTime }
        } finally {
            cursor.close()
        }
    }

    fun finalize() {
        query.release()
    }
}
