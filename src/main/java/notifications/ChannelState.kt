package notifications

import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications on the channel [channelId]: notifications on, and the channel not muted (a channel not made yet counts as on). */
fun NotificationManagerCompat.isChannelEnabled(channelId: String): Boolean {
    if (!areNotificationsEnabled()) return false
    val channel = getNotificationChannelCompat(channelId) ?: return true
    return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
}
