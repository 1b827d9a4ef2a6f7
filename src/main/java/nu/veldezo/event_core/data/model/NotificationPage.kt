package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Pagination

/** A page of an event's notifications. */
data class NotificationPage(val data: List<Notification> = emptyList(), val pagination: Pagination? = null)
