package app.data.repository

import config.EventConfig
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.NotificationsUnread

/** An event's notifications, fetched from the API and kept per event. */
class NotificationsRepository {
    val notifications = mutableMapOf<Long, List<Map<String, Any?>>>()

    suspend fun sync(eventId: Long): ApiResult<List<Map<String, Any?>>> =
        ApiResults.safeCall { ApiClient.startupApi.getNotifications(eventId) }.also {
            if (it is ApiResult.Success) notifications[eventId] = it.data
        }

    /** How many of the selected event's notifications are unread. */
    suspend fun getUnreadCount(): ApiResult<NotificationsUnread> =
        ApiResults.safeCall { ApiClient.timelineApi.getUnreadCount(EventConfig.defaultEventId()) }
}
