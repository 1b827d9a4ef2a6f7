/*
 * Maps the first row of an anonymous_settings query to AnonymousSettings and parses the settings
 * column with the DAO's adapter. Returns null when there is no row.
 */
package database

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.local.AnonymousSettingsDao
import app.data.model.AnonymousSettings
import java.util.concurrent.Callable
import u4.r_2

/** Reads the first anonymous_settings row of [query] (Room's generated query callable; [kind] 0). */
class AnonymousSettingsQuery(val dao: AnonymousSettingsDao, val query: r_2, val kind: Int) : Callable<AnonymousSettings?> {
    override fun call(): AnonymousSettings? {
        val cursor = query(dao.database, query, false, null)
        try {
            // A null settings column skips parsing and leaves the settings null.
            return if (cursor.moveToFirst()) AnonymousSettings(
                cursor.getLong(getColumnIndexOrThrow(cursor, "eventId")),
                cursor.getString(getColumnIndexOrThrow(cursor, "settings"))?.let { dao.settingsAdapter.fromJson(it) },
            ) else null
        } finally {
            // Closed in finally, so a failing read still frees the cursor.
            cursor.close()
        }
    }

    protected fun finalize() = query.h()
}
