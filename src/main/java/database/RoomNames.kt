package database

// Room's database and pooled query under the names the participant query task takes.

typealias RoomDatabase = androidx.room.RoomDatabase

typealias RoomSQLiteQuery = u4.r_2
