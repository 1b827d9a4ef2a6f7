package nu.veldezo.event_core.feature.weather

/** The sports the weather forecast scores conditions for. */
enum class WeatherForecastSport { RUNNING, CYCLING, WALKING, SWIMMING }
