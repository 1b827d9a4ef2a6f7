package u4

import Vf.CompiledCall
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/** RoomSQLiteQuery.acquire and CoroutinesRoom.execute (a read off the main thread) under the names SuspendTask calls, execute in compiled form. */
object QueryRunner {
    @JvmStatic
    fun acquire(argCount: Int, sql: String): r_2 = c_2.a(argCount, sql)

    @JvmStatic
    fun <T> execute(database: q_2, signal: CancellationSignal, callable: Callable<T>, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { CoroutinesRoom.execute(database, false, signal, callable) }
}
