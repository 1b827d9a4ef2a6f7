package app.data.local

import app.data.model.AnonymousSettings

/** The anonymous settings rows per event (the Room database is not in the build yet: rows in memory). */
class AnonymousSettingsDao {
    private val rows = mutableMapOf<Long, AnonymousSettings>()

    suspend fun getForEvent(eventId: Long): AnonymousSettings? = rows[eventId]
}
