package androidx.camera.core

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import dagger.hilt.internal.Preconditions

/** R8-merged helpers: [i] is Hilt's Preconditions.checkState, [F] Room's DBUtil.query, [e] the overview's events directions. */
object c_2 {
    @JvmStatic
    fun e(preset: nu.veldezo.event_core.data.model.EventFilterPreset?, destination: Int) = events.DbUtil.eventsDirections(preset, destination)

    @JvmStatic
    fun i(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    @JvmStatic
    fun F(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, sqLiteQuery, maybeCopy, null)
}
