package nu.veldezo.event_core.data.model

data class SponsorCategory(@JvmField val id: Long, val sponsors: List<Sponsor> = emptyList())
