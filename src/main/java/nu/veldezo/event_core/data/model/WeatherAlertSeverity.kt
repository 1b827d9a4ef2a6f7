package nu.veldezo.event_core.data.model

/** A weather alert's severity (WeatherKit's values). */
enum class WeatherAlertSeverity { EXTREME, SEVERE, MODERATE, MINOR, UNKNOWN }
