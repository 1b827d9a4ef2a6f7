package entity

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * A stored hour of the forecast (table weather_hourly; the id is the hour's time, column `dateTime`). One row class
 * under both names: read as HourlyForecast, written as WeatherHourEntity (in the writer's order); snowfallAmount and
 * precipitationChance are set only by the writer, precipitationAmount and uvIndex read only by the reader.
 */
data class HourlyForecast(
    val id: ZonedDateTime,
    val dayDate: ZonedDateTime,
    val windSpeed: Double,
    val humidity: Double,
    val temperature: Double,
    val snowfallAmount: Double = 0.0,
    val precipitationChance: Double = 0.0,
    val conditionCode: WeatherCondition,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
    val precipitationAmount: Double = 0.0,
    val uvIndex: Int = 0,
)

typealias WeatherHourEntity = HourlyForecast
