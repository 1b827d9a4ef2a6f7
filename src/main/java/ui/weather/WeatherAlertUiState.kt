/*
 * Wraps the weather alerts list; its elements are untyped, and it starts out empty.
 */
package ui.weather

data class WeatherAlertUiState(
    val weatherAlerts: List<*>
)
