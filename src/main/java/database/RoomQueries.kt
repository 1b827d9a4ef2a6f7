package database

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext

// Room's generated-code steps under the names the repositories call.

/** RoomSQLiteQuery.acquire: a pooled query taking [argCount] arguments (the same as u4.c_2.a). */
fun acquireQuery(argCount: Int, sql: String) = u4.c_2.a(argCount, sql)

/** CoroutinesRoom.execute for a read: [callable] runs off the main thread, its result as the caller's type. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> executeQuery(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): T =
    CoroutinesRoom.execute(db, false, signal, callable) as T

/** The coroutine-context key of Room's open transaction. */
val TransactionKey: CoroutineContext.Key<*> = TransactionKeys.KEY

/** RoomSQLiteQuery under the name the profile query takes (the same as storage.SqlQuery). */
typealias SqlQuery = u4.r_2
