package util

import androidx.room.RoomDatabase
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The context a Room write runs in: the current one inside a transaction coroutine (its element under [key]), else
 * the database's transaction executor.
 */
fun databaseContext(context: CoroutineContext, key: CoroutineContext.Key<*>, db: RoomDatabase): CoroutineContext =
    if (context[key] != null) EmptyCoroutineContext else db.transactionExecutor.asCoroutineDispatcher()
