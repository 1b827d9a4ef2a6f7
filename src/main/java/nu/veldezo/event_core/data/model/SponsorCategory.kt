package nu.veldezo.event_core.data.model

/** A category of the event's sponsors (table sponsor_category). */
data class SponsorCategory(
    @JvmField val id: Long,
    val title: String? = null,
    val items: List<Sponsor> = emptyList(),
    val description: String? = null,
)
