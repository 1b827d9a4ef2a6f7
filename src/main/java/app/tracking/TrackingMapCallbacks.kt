/*
 * Groups the tracking map fragment's camera, info window, bottom navigation, window inset and
 * permission result callbacks in one class bound to that fragment. Only onActivityResult reads the
 * selector i; the other callbacks behave the same for every instance. These callbacks pass user
 * actions to trackingViewModel and raceViewModel, pause camera following after gestures, and apply
 * system insets as margins on the content view.
 */
package app.tracking

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.analytics.EventProperties
import app.camera.CameraFollowRunnable
import dialog.DialogBuilder
import app.events.AnalyticsEvent
import app.navigation.navigateSafely
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.navigation.NavigationBarView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapCallbacks(
    val fragment: TrackingMapFragment,
    val i: Int
) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnInfoWindowClickListener,
    NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener,
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onCameraMoveStarted(reason: Int) {
        with(fragment) {
            // Only this reason pauses following; camera moves started for any other reason leave
            // following running.
            if (reason == 1) {
                // Pause camera following for a while after a user gesture
                val cameraFollow = trackingViewModel.cameraFollow
                cameraFollow.isUserMoving = true
                cameraFollow.lastMoveTime = System.currentTimeMillis()
                val handler = cameraFollow.handler
                // Cancelling first means each new gesture restarts the 10-second wait instead of
                // queuing another CameraFollowRunnable; it also drops every other pending post on
                // that handler.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(CameraFollowRunnable(cameraFollow, 0), 10000L)
            }
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean = with(fragment) {
        menuItem.itemId.let {
            when (it) {
                R.id.menu_participant -> preferences.navigateUp()
                R.id.menu_select_race -> {
                    trackingViewModel.analytics.tracker.track(
                        AnalyticsEvent("live_tracking_click_select_race", EventProperties())
                    )
                    val navController = preferences
                    // With no race loaded, the direction gets -1.
                    val raceId = trackingViewModel.raceIdData.value?.id ?: -1L
                    navigateSafely(navController, SelectRaceDirection(raceId))
                }

                R.id.menu_info -> {
                    trackingViewModel.analytics.tracker.track(
                        AnalyticsEvent("live_tracking_click_race_info", EventProperties())
                    )
                    val navController = preferences
                    val raceId = trackingViewModel.raceIdData.value?.id ?: -1L
                    navigateSafely(navController, RaceInfoDirection(raceId))
                }
            }
        }
        // Returning true for every item, including ones not matched above, lets the bar show the
        // tapped item as selected.
        true
    }

    override fun onInfoWindowClick(marker: Marker): Unit = with(fragment) {
        marker.tag.let {
            when (it) {
                is Participant -> {
                    // Clearing the focused POI first leaves only the participant in focus.
                    trackingViewModel.focusPoi(null)
                    trackingViewModel.focusParticipant(it.id)
                }

                is TimingLoop -> {
                    val position = marker.position
                    // A timing loop is resolved through the POI marker at the same position. When
                    // no marker matches, nothing is focused; when the matching marker's tag is not
                    // a Poi, null is passed.
                    poiMarkers
                        .firstOrNull { poiMarker -> poiMarker.position == position }
                        ?.let { poiMarker -> trackingViewModel.focusPoi(poiMarker.tag as? Poi) }
                }

                is Poi -> {
                    trackingViewModel.focusPoi(it)
                }
            }
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>): Unit = with(fragment) {
        // The granted map is ignored and permission is rechecked through hasLocationPermission, so
        // the outcome follows the current grant state rather than this request's answers.
        when (i) {
            3 -> {
                // Selector 3 needs only foreground permission and does nothing when it is denied.
                if (hasLocationPermission(
                        includeBackground = false
                    )
                ) {
                    map?.isMyLocationEnabled = true
                    val state = raceViewModel.locationState.value
                    if (state != null && state.isTracking) startLocationUpdates()
                }
            }

            else -> {
                if (!hasLocationPermission(
                        includeBackground = true
                    )
                ) {
                    // If the system would show a rationale for either location permission, the
                    // fragment's own rationale dialog is used; otherwise a dialog is shown whose
                    // confirm button is handled by TrackingDialogListener 2.
                    if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || shouldShowRequestPermissionRationale(
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    ) {
                        showPermissionRationaleDialog()
                    } else {
                        with(
                            DialogBuilder(
                                requireContext(),
                                0
                            )
                        ) {
                            setIcon(
                                R.drawable.ic_open_in_new,
                                null
                            )
                            setTitle(R.string.generic_location_permission_title)
                            setMessage(R.string.generic_location_permission_subtitle)
                            setPositiveButton(
                                R.string.generic_location_permission_button_text,
                                TrackingDialogListener(fragment, 2)
                            )
                            setNegativeButton(R.string.generic_cancel)
                            show()
                        }
                    }
                } else {
                    map?.isMyLocationEnabled = true
                    // With no location state, nothing runs after the my-location layer is enabled.
                    // Otherwise, active tracking restarts location updates, and inactive tracking
                    // asks for access without moving the camera.
                    raceViewModel.locationState.value?.let { state ->
                        if (state.isTracking) {
                            startLocationUpdates()
                        } else {
                            requireLocationAccess(
                                goToLocation = false,
                                TrackingLocationAction(fragment, false)
                            )
                        }
                    }
                }
            }
        }
        Unit
    }

    override fun onApplyWindowInsets(view: View, paddings: WindowInsetsCompat): WindowInsetsCompat = with(fragment) {
        // The left, right and top insets become margins on the content view; the bottom margin is
        // left unchanged.
        paddings.getInsets(519).let {
            binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = it.left
                rightMargin = it.right
                topMargin = it.top
            }
        }
        // The insets are returned unchanged, not consumed.
        paddings
    }
}
