package u4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** The LiveData of an observed Room query under its obfuscated name: hands on the tracker's LiveData. */
class t_2(source: LiveData<Any?>) : MediatorLiveData<Any?>() {
    init {
        addSource(source) { value = it }
    }
}

/** Room's InvalidationTracker as the generated code reaches it (a database's field `e`): [b] is createLiveData. */
class TrackerHandle(private val database: RoomDatabase) {
    fun b(tableNames: Array<String>, inTransaction: Boolean, computeFunction: Callable<*>): t_2 {
        @Suppress("UNCHECKED_CAST")
        return t_2(database.invalidationTracker.createLiveData(tableNames, inTransaction, computeFunction as Callable<Any?>))
    }
}
