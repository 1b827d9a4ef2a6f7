package entity

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * A stored day of the forecast (table weather_day; the id is the day's date, column `date`). One row class under both
 * names: read as DailyForecast, written as WeatherDayEntity (in the writer's order); snowfallAmount, sunrise and sunset
 * are the columns only the writer sets, windSpeedAvg, humidity and windSpeed the ones only the reader reads.
 */
data class DailyForecast(
    val id: ZonedDateTime,
    val conditionCode: WeatherCondition,
    val snowfallAmount: Double = 0.0,
    val sunrise: ZonedDateTime? = null,
    val sunset: ZonedDateTime? = null,
    val maxUvIndex: Int,
    val temperatureMax: Double,
    val temperatureMin: Double,
    val precipitationChance: Double,
    val precipitationAmount: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
    val windSpeedAvg: Double = 0.0,
    val humidity: Double = 0.0,
    val windSpeed: Double = 0.0,
)

typealias WeatherDayEntity = DailyForecast
