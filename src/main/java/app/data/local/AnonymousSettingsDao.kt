/*
 * Reads and writes one anonymous_settings row per event, keeping its EventSettings as JSON text in
 * the settings column. insert hands the row to DatabaseCallable kind 1, which stores it through
 * insertAdapter, and getForEvent reads the row back and parses the JSON with the same Moshi
 * adapter.
 */
package app.data.local

import A4.l_2
import u4.f_2
import u4.q_2
import androidx.room.util.getColumnIndexOrThrow
import app.data.model.AnonymousSettings
import app.database.DatabaseCallable
import androidx.room.CoroutinesRoom
import nu.veldezo.event_core.data.model.EventSettings

/** The anonymous settings rows per event (Room's generated DAO form). */
class AnonymousSettingsDao(@JvmField val database: q_2) {
    /** app.database.DatabaseCallable kind 1 stores a row through it. */
    @JvmField
    val insertAdapter = object : f_2(database, 1) {
        override fun c() = "INSERT OR REPLACE INTO `anonymous_settings` (`eventId`,`settings`) VALUES (?,?)"

        override fun m(stmt: l_2, value: Any) {
            stmt.z(1, (value as AnonymousSettings).eventId)
            // Only a non-null settings is turned into JSON for position 2; a null one takes the
            // elvis branch instead.
            value.settings?.let { stmt.m(2, settingsAdapter.toJson(it)) } ?: stmt.S(2)
        }
    }

    /**
     * A getter, so the adapter is asked of Moshi again on every access.
     */
    val settingsAdapter get() = com.google.android.gms.internal.measurement.c2_2.moshi.adapter(EventSettings::class.java)

    /** Stores [settings] (replacing the event's row). */
    suspend fun insert(settings: AnonymousSettings) = CoroutinesRoom.execute(database, true, DatabaseCallable(1, this, settings))

    /**
     * eventId is the primary key, so the query finds at most one row; no row gives null.
     */
    suspend fun getForEvent(eventId: Long): AnonymousSettings? =
        database.query("SELECT * FROM anonymous_settings WHERE eventId = ?", eventId) { cursor ->
            if (cursor.moveToFirst()) AnonymousSettings(
                cursor.getLong(getColumnIndexOrThrow(cursor, "eventId")),
                cursor.getString(getColumnIndexOrThrow(cursor, "settings"))?.let { settingsAdapter.fromJson(it) },
            ) else null
        }
}
