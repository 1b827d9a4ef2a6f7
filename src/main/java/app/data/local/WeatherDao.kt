package app.data.local

import converter.EventConverters
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.model.WeatherCondition
import u4.q_2

/**
 * The stored weather of the selected event (Room's generated DAO form): tables current_weather, weather_day,
 * weather_hourly and weather_alerts, read by [ResultQueryCallable].
 */
class WeatherDao(@JvmField val database: q_2) {
    @JvmField
    val converters = EventConverters()

    fun toCondition(value: String): WeatherCondition = WeatherCondition.valueOf(value)

    fun toSeverity(value: String): WeatherAlertSeverity = WeatherAlertSeverity.valueOf(value)
}
