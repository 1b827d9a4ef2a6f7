package app.data.local

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as dbQuery
import java.util.concurrent.Callable

// The query and write steps of Room's generated DAO code, shared by the hand-written DAOs.

private fun acquire(sql: String, args: LongArray) =
    RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, arg -> bindLong(i + 1, arg) } }

private fun <T> RoomDatabase.read(query: RoomSQLiteQuery, read: (Cursor) -> T): T {
    val _cursor = dbQuery(this, query, false, null)
    try {
        return read(_cursor)
    } finally {
        _cursor.close()
    }
}

/** A query observed as LiveData, run again when [table] changes. */
fun <T> RoomDatabase.liveQuery(table: String, sql: String, vararg args: Long, read: (Cursor) -> T): LiveData<T> {
    val _statement = acquire(sql, args)
    return invalidationTracker.createLiveData(arrayOf(table), false, Callable { read(_statement, read) })
}

/** A one-shot query off the main thread. */
suspend fun <T> RoomDatabase.query(sql: String, vararg args: Long, read: (Cursor) -> T): T {
    val _statement = acquire(sql, args)
    return CoroutinesRoom.execute(this, false, createCancellationSignal(), Callable {
        try {
            read(_statement, read)
        } finally {
            _statement.release()
        }
    })
}

/** A write in a transaction off the main thread. */
suspend fun RoomDatabase.write(block: () -> Unit) = CoroutinesRoom.execute(this, true, Callable {
    beginTransaction()
    try {
        block()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
})

/** A statement without arguments (the DAOs' DELETEs) in a transaction. */
suspend fun RoomDatabase.execute(sql: String) = write { compileStatement(sql).use { it.executeUpdateDelete() } }
