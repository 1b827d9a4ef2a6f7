package app.data.enums

/** Stand-in for the Close chat SDK's queue item kinds (the SDK is not served): what a queued job does
 * (app.tasks.SuspendTaskRunner kind 9 picks the job by the constant's ordinal and names the first three). */
enum class QueueItemType { ADD_CHAT_MESSAGE, ADD_CHAT_MESSAGE_WITH_PHOTO, ADD_SURVEY_ANSWERS, GEOFENCE_ENTERED }

/** Stand-in for the Close chat SDK's queue item states: waiting, or taken by a pick-up. */
enum class QueueItemStatus { PENDING, PICKED_UP }
