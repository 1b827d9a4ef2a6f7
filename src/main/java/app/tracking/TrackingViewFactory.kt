/*
 * Runs one of several fragment actions, chosen by i, when invoked with no arguments. It returns
 * Unit for side effects and a newly built object for selectors 1 to 3. The actions fit the camera
 * to the race route, create the resources, the arrow overlay or the marker renderer from the
 * fragment's context, turn GPS off, start a palette update, or open the latest updates screen.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import app.markers.MarkerRenderer
import app.navigation.navigateSafely
import app.ui.formatDate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingViewFactory(
    val fragment: TrackingMapFragment,
    val i: Int,
) : () -> Any {
    override fun invoke(): Any = with(fragment) {
        when (i) {
            0 -> {
                trackingViewModel.raceIdData.value?.let { race ->
                    val coordinates = race.routePoints
                    // Nothing happens without a loaded race, route points and a map; the bounds
                    // are padded by 100 pixels and the camera animates over 500 milliseconds.
                    if (coordinates.isNotEmpty()) {
                        val bounds = if (coordinates.isEmpty()) {
                            null
                        } else {
                            LatLngBounds.Builder().apply {
                                coordinates.forEach { include(it) }
                            }.build()
                        }
                        bounds?.let {
                            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(it, 100), 500, null)
                        }
                    }
                }
                Unit
            }

            1 -> {
                TrackingMapResources(requireContext())
            }

            2 -> {
                ArrowOverlay(requireContext())
            }

            3 -> {
                MarkerRenderer(requireContext())
            }

            4 -> {
                // The fragment's removeLocationUpdates is handed to turnGpsOff as a function
                // reference rather than being called here.
                raceViewModel.turnGpsOff(
                    fragment::removeLocationUpdates
                )
                Unit
            }

            5 -> {
                with(raceViewModel) {
                    val action = TrackingFragmentAction(fragment, 16)
                    viewModelScope.launch { launchPaletteStateUpdate(action) }
                }
                Unit
            }

            else -> {
                // The date is truncated to the start of the current day in the system zone, then
                // expressed in UTC to match the 'Z' suffix.
                navigateSafely(
                    preferences,
                    LatestUpdatesDirection(
                        formatDate(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            ZonedDateTime.now().truncatedTo(
                                ChronoUnit.DAYS
                            ).withZoneSameInstant(ZoneOffset.UTC)
                        )
                    )
                )
                // For the date above, in a zone two hours ahead of UTC, local midnight becomes
                // 22:00 on the previous day in the formatted string.
                Unit
            }
        }
    }
}
