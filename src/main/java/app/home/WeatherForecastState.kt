package app.home

import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** The home's weather forecast: the selected sport, its rating for today (-1: none), the sports offered, loading. */
data class WeatherForecastState(
    val sport: WeatherForecastSport,
    val rating: Int,
    val sports: List<WeatherForecastSport>,
    val isLoading: Boolean,
)
