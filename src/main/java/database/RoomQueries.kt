package database

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import u4.r_2

// Room's generated-code steps under the names the repositories call.

/** RoomSQLiteQuery.acquire: a pooled query taking [argCount] arguments. */
fun acquireQuery(argCount: Int, sql: String) = r_2(RoomSQLiteQuery.acquire(sql, argCount))

/** CoroutinesRoom.execute for a read: [callable] runs off the main thread, its result as the caller's type. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> executeQuery(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): T =
    CoroutinesRoom.execute(db, false, signal, callable) as T

/** The coroutine-context key of Room's open transaction. */
val TransactionKey: CoroutineContext.Key<*> = TransactionKeys.KEY
