package nu.veldezo.event_core.feature.weather

import nu.veldezo.event_core.data.model.Sport

/** The sports the weather forecast scores conditions for. */
enum class WeatherForecastSport {
    RUNNING, CYCLING, WALKING, SWIMMING;

    companion object {
        /** The forecast sports of an event's [sports]; every forecast sport when none of them has one. */
        @JvmStatic
        fun forSports(sports: List<Sport>): List<WeatherForecastSport> =
            sports.mapNotNull { sport -> entries.firstOrNull { it.name == sport.name } }.distinct().ifEmpty { entries }
    }
}
