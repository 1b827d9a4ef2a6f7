/*
 * Dispatches clicks on the tracking map screen by the selector i, which is fixed at construction;
 * each branch acts on the given fragment or its view models. Branches record analytics events,
 * navigate, request location access, show a confirmation dialog, or launch suspend work. That work
 * runs in raceViewModel's or trackingViewModel's viewModelScope, so it is tied to the view model
 * rather than to the click. Any selector not matched below toggles the tracking state.
 */
package app.tracking

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventProperties
import app.compose.ComposeContent
import app.dialogs.FragmentContent
import dialog.DialogBuilder
import app.events.AnalyticsEvent
import location.permission.LocationPermissionHelper
import navigation.navigateTo
import app.state.NoAction
import app.ui.ScreenHelper
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingClickListener(
    val fragment: TrackingMapFragment,
    val i: Int
) : View.OnClickListener {

    /**
     * The selector is checked on every click, so one class serves many views; each view needs its
     * own instance with the right i.
     */
    override fun onClick(v: View?) {
        when (i) {
            0 -> with(fragment) {
                preferences.navigateUp()
            }

            1 -> with(fragment) {
                trackingViewModel.analytics.tracker.track(
                    AnalyticsEvent("live_tracking_click_following", EventProperties())
                )
                navigateTo(R.id.action_tracking_to_following, preferences)
            }

            2 -> with(fragment) {
                trackingViewModel.updateUserLocation(null)
                LocationPermissionHelper.requestLocation(
                    requireContext(),
                    TrackingFragmentAction(fragment, 13)
                )
            }

            3 -> with(fragment) {
                with(trackingViewModel) {
                    analytics.tracker.track(
                        AnalyticsEvent("live_tracking_click_toggle_markers", EventProperties())
                    )
                    // A missing value counts as false, so the first toggle turns markers on.
                    showMarkers.value = !(showMarkers.value ?: false)
                }
            }

            4 -> with(fragment) {
                requireLocationAccess(
                    goToLocation = true,
                    TrackingLocationAction(fragment, false)
                )
            }

            5 -> with(fragment) {
                with(raceViewModel) {
                    val action = TrackingFragmentAction(fragment, 14)
                    // loadPaletteSelection is suspending, so it runs in a coroutine on the view
                    // model's scope, which outlives this click handler.
                    viewModelScope.launch { loadPaletteSelection(action) }
                }
            }

            6 -> with(fragment) {
                requireLocationAccess(
                    goToLocation = true,
                    TrackingViewFactory(fragment, 5)
                )
            }

            7 -> with(fragment) {
                DialogBuilder(
                    requireContext(),
                    0
                ).apply {
                    setTitle(R.string.live_shuffle_confirm_title)
                    setMessage(R.string.live_shuffle_confirm_subtitle)
                    setNegativeButton(R.string.generic_cancel)
                    // Only the confirm button gets a listener; TrackingDialogListener 3 handles
                    // it.
                    setPositiveButton(
                        R.string.generic_confirm,
                        TrackingDialogListener(fragment, 3)
                    )
                }.show()
            }

            8 -> with(fragment) {
                with(raceViewModel) {
                    // Does nothing when no participant is selected.
                    selectedParticipant.value?.let { participant ->
                        viewModelScope.launch { showParticipant(participant) }
                    }
                }
            }

            9 -> with(fragment) {
                // Stopping asks first: TrackingActionHandler kind 2's dialog, whose confirm stops (TrackingViewFactory 4).
                requireLocationAccess(
                    goToLocation = true,
                    TrackingActionHandler(0, fragment, TrackingMapFragment::class.java, "confirmStopTracking", "confirmStopTracking()V", 0, 2)
                )
            }

            10 -> with(fragment) {
                with(raceViewModel) {
                    viewModelScope.launch { resetMapStateChecked() }
                }
            }

            11 -> with(fragment) {
                trackingViewModel.analytics.tracker.track(
                    AnalyticsEvent("live_tracking_click_following", EventProperties())
                )
                navigateTo(R.id.action_tracking_to_following, preferences)
            }

            12 -> with(fragment) {
                // Opens the system location settings screen rather than a permission prompt.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            13 -> with(fragment) {
                ScreenHelper.show(fragment, ComposeContent(-1002013184, FragmentContent(5, fragment), true))
            }

            14 -> with(fragment) {
                with(trackingViewModel) {
                    // The first branch only stops polling and resets the pending action to
                    // NoAction. Auto-focus is launched only when polling is off, the feature is
                    // enabled and a race is loaded; otherwise the click does nothing.
                    if (isPollingActive) {
                        isPollingActive = false
                        pendingAction.value = NoAction
                    } else if (autoFocusEnabled) {
                        raceIdData.value?.let { race ->
                            viewModelScope.launch { launchAutoFocus(race) }
                        }
                    }
                }
            }

            else -> with(fragment) {
                with(trackingViewModel) {
                    // Every selector not listed above, including negative ones, ends up here.
                    isTrackingState.value = !isTrackingState.value
                }
            }
        }
    }
}
