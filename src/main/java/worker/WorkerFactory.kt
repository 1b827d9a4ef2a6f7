package worker

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.WeatherRepository
import app.session.SessionInfo
import entity.WeatherDayEntity
import entity.WeatherHourEntity
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * The weather forecast sheet's view model (SwitchingProvider case 71): the forecast of the selected event's place
 * for the day the "date" argument starts (ISO offset date-time), its day and its hours, through the weather
 * repository's store.
 */
class WorkerFactory(
    savedStateHandle: SavedStateHandle,
    val application: Application,
    private val weatherRepository: WeatherRepository
) : ViewModel() {
    /** The day's start, as the argument gives it. */
    val date: String = savedStateHandle.get<String>("date")
        ?: throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")

    private val dayData = MutableLiveData<WeatherDayEntity?>()
    val day: LiveData<WeatherDayEntity?> = dayData

    private val hoursData = MutableLiveData<List<WeatherHourEntity>>()
    val hours: LiveData<List<WeatherHourEntity>> = hoursData

    init {
        viewModelScope.launch { loadForecast() }
    }

    private suspend fun loadForecast() {
        val event = SessionInfo.event.value
        val latitude = event?.latitude ?: 0.0
        val longitude = event?.longitude ?: 0.0
        val end = ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1).minusNanos(1)
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // 60 hours give the 480-minute freshness the forecast days keep.
        dayData.value = weatherRepository.loadWeatherDay(latitude, longitude, date, end, 60)
        hoursData.value = weatherRepository.loadWeatherHours(latitude, longitude, date, end)
    }
}
