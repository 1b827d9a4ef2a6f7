/*
 * Holds the number of unread notifications.
 */
package nu.veldezo.event_core.data.model

data class NotificationsUnread(val count: Int)
