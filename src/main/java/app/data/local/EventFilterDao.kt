package app.data.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.FilterParams

/** The one saved event-list filter (the Room database is not in the build yet: kept in memory). */
class EventFilterDao {
    private val row = MutableLiveData<FilterParams?>(null)

    fun get(): LiveData<FilterParams?> = row

    suspend fun insert(filter: FilterParams) = row.postValue(filter)
}
