package entity

import app.prefs.PreferenceStore
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/**
 * A stored weather alert of the selected event (table weather_alerts). One row class under both names: read as
 * WeatherAlert2, written as WeatherAlertEntity; the columns after selectedEventId are set only by the writer. The
 * writer sets neither the time nor the event, so a new row takes now and the selected event.
 */
data class WeatherAlert2(
    val id: Long = 0,
    val attributionURL: String? = null,
    val certainty: String? = null,
    val countryCode: String? = null,
    val description: String = "",
    val detailsUrl: String = "",
    val eventSource: String? = null,
    val expireTime: ZonedDateTime? = null,
    val importance: String? = null,
    val issuedTime: ZonedDateTime? = null,
    val severity: WeatherAlertSeverity = WeatherAlertSeverity.UNKNOWN,
    val source: String = "",
    val urgency: String? = null,
    val lastUpdatedTimestamp: Long = System.currentTimeMillis(),
    val selectedEventId: Long = PreferenceStore.getSelectedEventId() ?: 0L,
    val translationSource: String? = null,
    val formattedEventSeverity: String? = null,
    val responseType: String? = null,
    val timeZone: String? = null,
    val region: String? = null,
    val effectiveTime: ZonedDateTime? = null,
)

typealias WeatherAlertEntity = WeatherAlert2
