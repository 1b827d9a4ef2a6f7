/*
 * Shows a dialog that cannot be cancelled, with a start-time description and a live countdown from
 * a fragment-scoped CircuitBreakerViewModel. It logs a view event and tints its spinner and icon
 * with the session's primary color. The retry button goes through the activity-scoped
 * StartupViewModel. The config request therefore reaches the instance the host activity shares,
 * not one owned by this dialog.
 */
package nu.veldezo.event_core.feature.circuit_breaker

import analytics.AnalyticsEvent
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import circuitbreaker.CircuitBreakerViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.R
import circuitbreaker.CircuitBreakerDialogBinder
import session.SessionInfo
import app.main.tasks.StartupViewModel
import tracking.BooleanParam

@AndroidEntryPoint
class CircuitBreakerDialogFragment : Hilt_CircuitBreakerDialogFragment() {
    private val binding by viewBinding(CircuitBreakerDialogBinder)

    private val viewModel by viewModels<CircuitBreakerViewModel>()
    /**
     * Activity-scoped, so it is the same StartupViewModel instance the activity and its other
     * fragments get.
     */
    val sharedViewModel by activityViewModels<StartupViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(view) {
            // Rounds the top corners of the dialog
            val provider = object : ViewOutlineProvider() {
                override fun getOutline(target: View, outline: Outline) {
                    val radius = resources.getDimension(R.dimen.sheet_radius)
                    // As with the bottom sheets, adding the radius to the height pushes the lower
                    // corners below the view, so only the top corners show as rounded.
                    outline.setRoundRect(0, 0, width, (height + radius).toInt(), radius)
                }
            }
            clipToOutline = true
            outlineProvider = provider
        }

        // Runs on every view creation, so a configuration change that rebuilds the view logs the
        // event again.
        viewModel.analytics.tracker.log(AnalyticsEvent("circuit_breaker_view", BooleanParam()))

        // Blocks dismissal by back press and by tapping outside the dialog.
        isCancelable = false
        binding.progressBar.indeterminateTintList = SessionInfo.primaryColorStateList()
        binding.iconViewBackground.backgroundTintList = SessionInfo.primaryColorStateList()
        binding.iconView.imageTintList = SessionInfo.primaryColorStateList()

        binding.tryAgainButton.setOnClickListener {
            // The event id is read when the button is tapped, so each tap asks for the config of
            // the session's current event.
            sharedViewModel.getEventConfig(SessionInfo.getEventId())
        }

        // Asks once per view creation for LiveData built from startTime, then observes it for as
        // long as the view exists.
        viewModel.startTimeDescription(viewModel.startTime)
            .observe(viewLifecycleOwner) {
                binding.descriptionText.text = it
            }

        // Each emission already holds days, hours, minutes and seconds as text, which are assigned
        // directly to the four countdown fields.
        viewModel.startCountdown.observe(viewLifecycleOwner) {
            binding.countdownDays.text = it.days
            binding.countdownHours.text = it.hours
            binding.countdownMinutes.text = it.minutes
            binding.countdownSeconds.text = it.seconds
        }
    }
}
