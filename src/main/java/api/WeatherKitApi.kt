/*
 * Declares Retrofit suspend calls to the weather service and the data classes their bodies decode
 * into. Every call sends the place as the query parameters lat and lng, and the daily and hourly
 * calls also send a start and end that bound the forecast. Each call suspends until the body
 * arrives and returns it decoded, so a failed or non-2xx response surfaces as an exception rather
 * than as a value.
 */
package api

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather of a place (the app's API, proxying WeatherKit): now, by day, by hour, and the alerts in force. */
interface WeatherKitApi {
    /**
     * Returns a single CurrentWeatherResponse, while the daily and hourly calls return one entry
     * per forecast period.
     */
    @GET("v1/weather/current")
    suspend fun currentWeatherFlow(@Query("lat") lat: Double, @Query("lng") lng: Double): CurrentWeatherResponse

    /**
     * Here start and end are ZonedDateTime, so Retrofit turns them into query text through a
     * registered string converter or, without one, through toString(); the hourly call instead
     * takes text the caller has already formatted.
     */
    @GET("v1/weather/forecast/daily")
    suspend fun forecastDailyWeatherFlow(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("start") start: ZonedDateTime,
        @Query("end") end: ZonedDateTime,
    ): List<DailyWeatherResponse>

    @GET("v1/weather/forecast/hourly")
    suspend fun forecastHourlyWeatherFlow(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("start") start: String,
        @Query("end") end: String,
    ): List<HourlyWeatherResponse>

    /**
     * Alerts take only the place, with no time window.
     */
    @GET("v1/weather/alerts")
    suspend fun alertsWeatherFlow(@Query("lat") lat: Double, @Query("lng") lng: Double): List<WeatherAlertResponse>
}

/** The weather now. */
data class CurrentWeatherResponse(
    val conditionCode: WeatherCondition,
    val temperatureC: Double,
    val snowfallIntensityMMH: Double = 0.0,
    val humidityPercent: Double,
    val visibilityMeters: Double = 0.0,
    val windSpeedKph: Double,
    val windGustKph: Double = 0.0,
    val tempMaxC: Double = 0.0,
    val tempMinC: Double = 0.0,
    val snowAmount24hMM: Double = 0.0,
    val sunriseTimeMillis: Long? = null,
    val sunsetTimeMillis: Long? = null,
    val cloudCoverPercent: Double = 0.0,
    val uvIndex: Int = 0,
    val altitude: Double = 0.0,
)

/** One day of the forecast. */
data class DailyWeatherResponse(
    val forecastStart: ZonedDateTime,
    val conditionCode: WeatherCondition,
    val snowfallAmount: Double = 0.0,
    val sunrise: ZonedDateTime? = null,
    val sunset: ZonedDateTime? = null,
    val uv: UvIndex = UvIndex(),
    val temperatureMax: Double,
    val temperatureMin: Double,
    val precipitationChance: Double = 0.0,
    val precipitationAmount: Double = 0.0,
)

/** The day's UV index range. */
data class UvIndex(val min: Int = 0, val max: Int = 0)

/** One hour of the forecast. */
data class HourlyWeatherResponse(
    val forecastStart: ZonedDateTime,
    val windSpeed: Double = 0.0,
    val humidity: Double = 0.0,
    val temperature: Double,
    val snowfallAmount: Double = 0.0,
    val precipitationChance: Double = 0.0,
    val condition: WeatherCondition,
)

/** A weather alert in force at the place. */
data class WeatherAlertResponse(
    val id: Long,
    val countryCode: String? = null,
    val source: String = "",
    val translationSource: String? = null,
    val formattedEventSeverity: String? = null,
    val responseType: String? = null,
    val timeZone: String? = null,
    val attribution: String? = null,
    val description: String = "",
    val region: String? = null,
    val effectiveTime: ZonedDateTime? = null,
    val expireTime: ZonedDateTime? = null,
)
