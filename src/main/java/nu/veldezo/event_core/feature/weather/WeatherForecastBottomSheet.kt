/*
 * Fills the sheet from two independent LiveData streams of the view model: the day's summary sets
 * the title, and the hourly list rebuilds the item container with one TextView per hour. Either
 * stream can arrive first, since each updates only its own part of the layout.
 */
package nu.veldezo.event_core.feature.weather

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentWeatherBottomSheetBinding
import util.lazyArgsHolder
import worker.WorkerFactory

/** The weather forecast of the selected event's place for one day (argument "date"): the day, then its hours. */
@AndroidEntryPoint
class WeatherForecastBottomSheet : Hilt_WeatherForecastBottomSheet() {
    private val binding by viewBinding(FragmentWeatherBottomSheetBinding::bind)

    private val viewModel: WorkerFactory by viewModels()

    /** The sheet's navigation (a day tapped opens that day's forecast). */
    val apiClient = lazyArgsHolder(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.day.observe(viewLifecycleOwner) { day ->
            binding.weatherTitle.text = day?.let {
                // A null day shows the no-forecast text. The precipitation chance is multiplied by
                // 100 before formatting, so 0.25 is passed as 25.0.
                getString(R.string.weather_forecast_day, it.id.format(DateTimeFormatter.ISO_LOCAL_DATE), it.temperatureMax,
                    it.temperatureMin, it.precipitationChance * 100)
            } ?: getString(R.string.weather_no_forecast)
        }
        viewModel.hours.observe(viewLifecycleOwner) { hours ->
            binding.weatherItems.removeAllViews()
            for (hour in hours) {
                binding.weatherItems.addView(TextView(requireContext()).apply {
                    // Each row shows the hour as a 24-hour time, such as 09:00 or 14:30, then its
                    // temperature and the condition code's enum name.
                    text = getString(R.string.weather_forecast_hour, hour.id.format(DateTimeFormatter.ofPattern("HH:mm")),
                        hour.temperature, hour.conditionCode.name)
                })
            }
        }
    }
}
