package u4

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's RoomSQLiteQuery under its obfuscated name: the pooled query, with the members callers use. */
class r_2(@JvmField val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    /** release */
    fun h() = query.release()

    fun release() = query.release()

    /** bindLong */
    fun z(index: Int, value: Long) = query.bindLong(index, value)

    fun bindNull(index: Int) = query.bindNull(index)

    /** bindNull */
    fun S(index: Int) = query.bindNull(index)

    fun bindLong(index: Int, value: Long) = query.bindLong(index, value)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    /** bindString */
    fun m(index: Int, value: String) = query.bindString(index, value)
}
