package app.data.repository

import androidx.lifecycle.LiveData
import app.data.local.EventFilterDao
import app.data.model.FilterParams as EventFilter
import app.data.model.FilterParams

/**
 * Repository for Event filter data.
 */
class EventFilterRepository(
    private val eventFilterDao: EventFilterDao
) {
    /**
     * Observe an [EventFilter] record from the db.
     */
    fun observeEventFilter(): LiveData<EventFilter?> =
        eventFilterDao.get()

    /**
     * Save an [EventFilter] record in the db
     */
    suspend fun saveEventFilter(filters: FilterParams) {
        // Not keyed by event id, unlike the other repositories; the DAO's get() takes no
        // arguments.
        eventFilterDao.insert(filters)
    }

}
