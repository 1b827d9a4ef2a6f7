package app.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.SessionInfo
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.NotificationPage
import nu.veldezo.shared.data.model.Pagination

/** The notifications screen's list: the event's first page, then each next page its pagination links to. */
class NotificationsViewModel : ViewModel() {
    /** The last loaded page's pagination (NotificationsTask loads the page it links to). */
    @JvmField
    var pagination: Pagination? = null
    private val notificationsMutable = MutableLiveData<List<Notification>>(emptyList())
    val notifications: LiveData<List<Notification>> = notificationsMutable
    val loading = MutableLiveData(false)

    /** Loads the first page again, replacing the list. */
    suspend fun refresh() = load(null) { ApiClient.startupApi.getNotificationPage(SessionInfo.getEventId(), 1) }

    /** Adds the page at [url] to the list. */
    suspend fun loadPage(url: String) = load(notificationsMutable.value.orEmpty()) { ApiClient.startupApi.getNotificationPage(url) }

    private suspend fun load(before: List<Notification>?, call: suspend () -> NotificationPage) {
        if (loading.value == true) return
        loading.value = true
        val result = ApiResults.safeCall(call)
        loading.value = false
        if (result is ApiResult.Success) {
            pagination = result.data.pagination
            notificationsMutable.value = before.orEmpty() + result.data.data
        } else {
            ApiResults.handle(result)
        }
    }
}
