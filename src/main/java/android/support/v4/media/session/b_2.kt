package android.support.v4.media.session

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow

/** Room's CursorUtil under its obfuscated name. */
object b_2 {
    @JvmStatic
    fun Y(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /** getColumnIndex: -1 when the cursor has no such column. */
    @JvmStatic
    fun X(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)
}
