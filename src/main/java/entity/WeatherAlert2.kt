package entity

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/** A stored weather alert of the selected event (table weather_alerts). */
data class WeatherAlert2(
    val id: Long,
    val attributionURL: String?,
    val certainty: String?,
    val countryCode: String?,
    val description: String,
    val detailsUrl: String,
    val eventSource: String?,
    val expireTime: ZonedDateTime?,
    val importance: String?,
    val issuedTime: ZonedDateTime?,
    val severity: WeatherAlertSeverity,
    val source: String,
    val urgency: String?,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)
