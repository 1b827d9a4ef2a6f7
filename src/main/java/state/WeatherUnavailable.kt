package state

/** The weather state when the event's weather cannot be had. */
object WeatherUnavailable
