package entity

import nu.veldezo.event_core.data.model.WeatherCondition

/** The stored current weather of the selected event (table current_weather). */
data class CurrentWeather(
    val id: String,
    val conditionCode: WeatherCondition,
    val daylight: Boolean,
    val humidity: Double,
    val name: String,
    val precipitationIntensity: Double,
    val pressure: Double,
    val pressureTrend: String,
    val temperature: Double,
    val temperatureApparent: Double,
    val temperatureDewPoint: Double,
    val uvIndex: Int,
    val visibility: Double,
    val windDirection: Int,
    val windGust: Double,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long?,
)
