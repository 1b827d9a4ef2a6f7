/*
 * Forwards a clicked list position to the adapter's onNotificationClick: it fetches the
 * notification at that position and casts it to the Notification subtype that the index fixed at
 * construction selects. Index 0 to 4 select General, OfficialResults, ParticipantStarted,
 * ParticipantPassed and ParticipantFinished, and any other index selects Article.
 */
package app.coroutines

import nu.veldezo.event_core.data.model.Notification

// Passes the notification at the clicked position on, typed by the index this consumer was made for.
class NotificationConsumer(val adapter: NotificationsAdapter, val index: Int) :
    Ce.k_2<Int, Unit>
{
    override fun invoke(position: Int) {
        // If the item's real type does not match the index, the cast throws ClassCastException,
        // for example index 1 on a General item.
        when (index) {
            0 -> {
                val notification = adapter.getNotification(position)
                adapter.onNotificationClick.invoke(notification as Notification.General)
            }

            1 -> {
                val notification = adapter.getNotification(position)
                adapter.onNotificationClick.invoke(notification as Notification.OfficialResults)
            }

            2 -> {
                val notification = adapter.getNotification(position)
                adapter.onNotificationClick.invoke(notification as Notification.ParticipantStarted)
            }

            3 -> {
                val notification = adapter.getNotification(position)
                adapter.onNotificationClick.invoke(notification as Notification.ParticipantPassed)
            }

            4 -> {
                val notification = adapter.getNotification(position)
                adapter.onNotificationClick.invoke(notification as Notification.ParticipantFinished)
            }

            else -> {
                val notification = adapter.getNotification(position)
                adapter.onNotificationClick.invoke(notification as Notification.Article)
            }
        }
    }
}
