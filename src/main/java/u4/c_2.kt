package u4

import androidx.room.RoomSQLiteQuery

/** RoomSQLiteQuery's companion under its obfuscated name: [a] is acquire (argument count first). */
object c_2 {
    @JvmStatic
    fun a(argCount: Int, sql: String) = r_2(RoomSQLiteQuery.acquire(sql, argCount))
}
