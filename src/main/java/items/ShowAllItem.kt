package items

import nu.veldezo.event_core.data.model.EventCategory

/** The last entry of an overview category that holds more events than it shows. */
data class ShowAllItem(val category: EventCategory, val totalCount: Int)
