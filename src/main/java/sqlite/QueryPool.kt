package sqlite

/** RoomSQLiteQuery and its acquire under the names the survey DAO uses (the same as storage.SqlQuery/SqlQueryFactory). */
typealias BoundQuery = storage.SqlQuery

typealias QueryPool = storage.SqlQueryFactory

/** The LiveData of an observed query (Room's invalidation tracker), as storage.LiveDataHolder. */
typealias TrackingLiveData<T> = storage.LiveDataHolder<T>
