/*
 * Builds the weather sport selection event, whose value is the sport's name lowercased without
 * locale.
 */
package app.home

import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** The home's tracked events. */
object AnalyticsEvent {
    fun WeatherSportSelected(sport: WeatherForecastSport) =
        app.tracking.AnalyticsEvent("weather_sport_selected", sport.name.lowercase())
}
