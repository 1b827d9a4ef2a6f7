package entity

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/** A stored day of the forecast (table weather_day; the id is the day's date). */
data class DailyForecast(
    val id: ZonedDateTime,
    val temperatureMax: Double,
    val temperatureMin: Double,
    val conditionCode: WeatherCondition,
    val windSpeedAvg: Double,
    val humidity: Double,
    val precipitationChance: Double,
    val precipitationAmount: Double,
    val maxUvIndex: Int,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)
