package nu.veldezo.event_core.data.model

/** A group of the event's sponsors (table `sponsor_category` in app.data.local.DatabaseCallable kinds 13-15). */
data class SponsorCategory(@JvmField val id: Long, val title: String? = null, val items: List<Sponsor> = emptyList(), val description: String? = null)
