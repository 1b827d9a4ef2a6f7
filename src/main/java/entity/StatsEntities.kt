package entity

import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.RaceRoute
import nu.veldezo.event_core.data.model.ReplayPassing

// The rows of the stored lists (Room entities; the lists are kept as the app's JSON).

/** A multi-sport participant's stats per sport (table multi_sport_stats). */
data class MultiSportStatsEntity(val participantId: Long, val stats: List<MultiSportStatsItem>)

/** An event's notifications (table notification). */
data class NotificationEntity(val eventId: Long, val notifications: List<Notification>)

/** A participant's passings for the race replay (table replay_passing). */
data class ReplayPassingEntity(val participantId: Long, val passings: List<ReplayPassing>)

/** A race's route (table route). */
data class RouteEntity(val raceId: Long, val route: RaceRoute)

/** A value kept under a key (table stored_item). */
data class StoredItemEntity(val key: String, val value: String)
