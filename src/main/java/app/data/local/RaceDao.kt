package app.data.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import nu.veldezo.event_core.data.model.Race

/** The stored races (the Room database is not in the build yet: rows in memory). */
class RaceDao {
    private val rows = MutableLiveData<List<Race>>(emptyList())

    fun all(): LiveData<List<Race>> = rows

    fun get(id: Long): LiveData<Race?> = rows.map { races -> races.firstOrNull { it.id == id } }

    suspend fun insertAll(races: List<Race>) =
        rows.postValue((rows.value.orEmpty().filter { old -> races.none { it.id == old.id } }) + races)

    suspend fun clearRaces() = rows.postValue(emptyList())
}
