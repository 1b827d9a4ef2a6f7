package weather

import androidx.lifecycle.ViewModel
import app.data.repository.WeatherRepository
import entity.WeatherHourEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * The weather screen's state: the forecast hours shown ([timeframe]), the event, the indices of the event's hours
 * among them ([eventMarkers]), the hour picked for the sport ([forecastIndex], -1: none) and the sport.
 */
data class WeatherState(
    val timeframe: List<WeatherHourEntity> = emptyList(),
    val eventData: Event? = null,
    val eventMarkers: List<Int>? = null,
    val forecastIndex: Int = -1,
    val sport: WeatherForecastSport = WeatherForecastSport.RUNNING,
)

/** The weather screen's view model: picking a sport picks the forecast hour best suited to it (J_2 kind 3). */
class WeatherViewModel(private val weatherRepository: WeatherRepository) : ViewModel() {
    val mutableState = MutableStateFlow(WeatherState())
    val state: StateFlow<WeatherState> = mutableState.asStateFlow()

    /**
     * The index of the hour in [timeframe] that scores best for [sport], among the event's hours ([eventMarkers])
     * when it has some there, else among all of them; -1 with no hours.
     */
    suspend fun findForecastIndex(
        sport: WeatherForecastSport,
        timeframe: List<WeatherHourEntity>,
        eventData: Event?,
        eventMarkers: List<Int>,
    ): Int {
        val candidates = eventMarkers.filter { it in timeframe.indices }.ifEmpty { timeframe.indices.toList() }
        return candidates.maxByOrNull { index ->
            val hour = timeframe[index]
            weatherRepository.computeSportScore(
                timeframe,
                sport,
                hour.temperature,
                hour.windSpeed,
                hour.precipitationAmount,
                hour.precipitationChance,
                hour.conditionCode,
                eventData != null,
            )
        } ?: -1
    }
}
