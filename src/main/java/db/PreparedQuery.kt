package db

/** RoomSQLiteQuery under the name the event loader takes (the same as storage.SqlQuery). */
typealias PreparedQuery = u4.r_2
