package entity

/** An event's stored configuration (table config; the configuration as the API's JSON). */
data class ConfigEntity(val eventId: Long, val config: String)
