package storage

/** RoomSQLiteQuery under the names the chat DAOs use (the same as u4.r_2 and its acquire u4.c_2.a). */
typealias SqlQuery = u4.r_2

object SqlQueryFactory {
    @JvmStatic
    fun acquire(argCount: Int, sql: String): SqlQuery = u4.c_2.a(argCount, sql)
}

/** The LiveData a DAO's observed query gives. */
typealias LiveDataHolder<T> = androidx.lifecycle.LiveData<T>
