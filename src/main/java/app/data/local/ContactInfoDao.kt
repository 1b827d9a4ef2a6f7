package app.data.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.ContactInfo

/** The contact info per event (the Room database is not in the build yet: rows in memory). */
class ContactInfoDao {
    private val rows = mutableMapOf<Long, MutableLiveData<ContactInfo?>>()

    fun get(eventId: Long): LiveData<ContactInfo?> = rows.getOrPut(eventId) { MutableLiveData(null) }
}
