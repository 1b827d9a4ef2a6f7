package app.sources

import androidx.lifecycle.LiveData

/** Loads the stored rows of the given ids. */
fun interface ItemDao {
    fun loadByIds(ids: List<String>): LiveData<List<Any?>>
}

/** The items kept on the device. */
class LocalItemSource(val dao: ItemDao)

/** The items linked from elsewhere. */
class LinkedItemSource(val dao: ItemDao)
