/*
 * Sets a fixed title, then collects the view model's alerts flow only while the view is at least
 * STARTED. Each emitted state replaces the container's content with two TextViews per alert: its
 * description, then its source. It uses the same layout binding as the forecast sheet.
 */
package nu.veldezo.event_core.feature.weather.weather_alert

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import entity.WeatherAlertEntity
import extensions.viewBinding
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentWeatherBottomSheetBinding
import ui.weather.WeatherAlertUiState
import ui.weather.WeatherAlertsViewModel

/** The weather alerts of the selected event's place for a day (argument "date"): each alert's text and source. */
@AndroidEntryPoint
class WeatherAlertDetailBottomSheet : Hilt_WeatherAlertDetailBottomSheet() {
    private val binding by viewBinding(FragmentWeatherBottomSheetBinding::bind)

    // The sheet owns its view model (app.jalnorex.ProviderFunction kind 12).
    private val viewModel: WeatherAlertsViewModel by viewModels(ownerProducer = { this })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.weatherTitle.setText(R.string.weather_alerts_title)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // views are not updated while stopped. The launch ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.alerts.collect { state -> show((state as WeatherAlertUiState).weatherAlerts) }
            }
        }
    }

    private fun show(alerts: List<*>) {
        // Clearing first makes each state replace the shown alerts rather than add to them.
        binding.weatherItems.removeAllViews()
        // Entries that are not WeatherAlertEntity are skipped, so three alerts give six rows.
        for (alert in alerts.filterIsInstance<WeatherAlertEntity>()) {
            binding.weatherItems.addView(TextView(requireContext()).apply { text = alert.description })
            binding.weatherItems.addView(TextView(requireContext()).apply { text = getString(R.string.weather_alert_source, alert.source) })
        }
    }
}
