package nu.veldezo.event_core.data.model

data class CountryCount(@JvmField val country: String, val count: Int = 0)
