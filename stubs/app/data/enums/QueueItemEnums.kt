package app.data.enums

/** Stand-in for the Close chat SDK's queue item kinds (the SDK is not served): what a queued job does. */
enum class QueueItemType { SEND_MESSAGE, GEOFENCE_ENTERED }

/** Stand-in for the Close chat SDK's queue item states: waiting, or taken by a pick-up. */
enum class QueueItemStatus { PENDING, PICKED_UP }
