package androidx.camera.core

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil under its obfuscated name. */
object c_2 {
    @JvmStatic
    fun F(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, sqLiteQuery, maybeCopy, null)
}
