package entity

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/** A stored hour of the forecast (table weather_hourly; the id is the hour's time). */
data class HourlyForecast(
    val id: ZonedDateTime,
    val dayDate: ZonedDateTime,
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitationAmount: Double,
    val uvIndex: Int,
    val conditionCode: WeatherCondition,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)
