package app.data.repository

import androidx.lifecycle.LiveData
import app.data.local.ContactInfoDao
import app.data.model.ContactInfo
import app.data.remote.ContactApi
import app.session.SessionInfo
import network.ApiResult
import network.ApiResults

/**
 * Repository for event contact info
 */
class ContactRepository(
    private val contactApi: ContactApi,
    private val contactInfoDao: ContactInfoDao
) {

    /**
     * Fetch a [ContactInfo] object for the current event
     */
    fun observeContactInfo(): LiveData<ContactInfo?> {
        // The event id is read once, so the returned LiveData keeps following that event after a
        // session switch.
        return contactInfoDao.get(SessionInfo.getEventId())
    }

    /** Fetches the current event's contact info and stores it (observers of [observeContactInfo] get it). */
    suspend fun refresh(): ApiResult<Unit> =
        ApiResults.safeCall { contactInfoDao.insert(contactApi.getContactInfo(SessionInfo.getEventId())) }

}
