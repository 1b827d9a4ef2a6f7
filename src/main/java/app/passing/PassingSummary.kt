package app.passing

import nu.veldezo.event_core.data.model.LivePassing

/** A participant's latest passing, as the tracking map's pager sums it up. */
data class PassingSummary(val passing: LivePassing)
