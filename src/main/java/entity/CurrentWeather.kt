package entity

import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The stored current weather of the selected event (table current_weather). One row class under both names the code
 * uses: [ResultQueryCallable][app.data.local.ResultQueryCallable] reads it as CurrentWeather, WeatherRepository writes
 * it as CurrentWeatherEntity (DatabaseCallable kind 19 as WeatherEntity). The columns after selectedEventId are the
 * measures only the writer sets.
 */
data class CurrentWeather(
    val id: String,
    val conditionCode: WeatherCondition,
    val daylight: Boolean = false,
    val humidity: Double,
    val name: String = "",
    val precipitationIntensity: Double = 0.0,
    val pressure: Double = 0.0,
    val pressureTrend: String = "",
    val temperature: Double,
    val temperatureApparent: Double = 0.0,
    val temperatureDewPoint: Double = 0.0,
    val uvIndex: Int,
    val visibility: Double,
    val windDirection: Int = 0,
    val windGust: Double,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long?,
    val snowfallIntensityMMH: Double = 0.0,
    val tempMaxC: Double = 0.0,
    val tempMinC: Double = 0.0,
    val snowAmount24hMM: Double = 0.0,
    val sunriseTimeMillis: Long? = null,
    val sunsetTimeMillis: Long? = null,
    val cloudCoverPercent: Double = 0.0,
    val altitude: Double = 0.0,
)

typealias CurrentWeatherEntity = CurrentWeather

typealias WeatherEntity = CurrentWeather
