package app.map.geo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the event has unread notifications, as last fetched. */
object NotificationStore {
    private val unreadMutable = MutableLiveData(false)
    val hasUnreadNotification: LiveData<Boolean> = unreadMutable

    fun updateUnreadNotification(hasUnread: Boolean) = unreadMutable.postValue(hasUnread)
}
