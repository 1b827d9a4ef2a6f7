package nu.veldezo.event_core.data.model

import countries.Country

/** How many events of the overview are held in [country]. */
data class CountryCount(@JvmField val country: Country, val count: Int = 0)
