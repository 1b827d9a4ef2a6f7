/*
 * Applies one map setting to a TrackingMapFragment, then calls callback.e(). caseIndex picks the
 * kind of setting. Index 0 takes a MapViewMode into the view model's state and its map controller.
 * Index 1 takes a MapType onto the map. Any other index toggles a MapFeatures entry in the
 * fragment's subscriptions and applies that feature's effect. Every branch returns Unit after the
 * callback, so the callback runs only after the change is made.
 */
package app.tracking

import app.tasks.ScheduledTask
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class MapSettingsListener(
    val fragment: TrackingMapFragment,
    val callback: Ce.a_2<*>,
    val caseIndex: Int,
) : Ce.k_2<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // The argument's type must match caseIndex; a mismatch throws ClassCastException at the
        // cast.
        when (caseIndex) {
            0 -> {
                val mode = o as MapViewMode
                val trackingViewModel = fragment.viewModel
                val modeState = trackingViewModel.mapViewModeState
                modeState.value = mode
                trackingViewModel.mapController.setViewMode(mode)
                callback.e()
                return Unit
            }

            1 -> {
                val type = o as MapType
                // The chosen type is stored on the fragment even when no map exists yet; only the
                // map update is skipped.
                fragment.mapType = type
                val map = fragment.map
                if (map != null) {
                    when (type) {
                        MapType.STANDARD -> map.mapType = 1
                        MapType.SATELLITE -> map.mapType = 2
                        MapType.HYBRID -> map.mapType = 4
                    }
                }
                callback.e()
                return Unit
            }

            else -> {
                val markerManager = fragment.markerManager
                val mapLayer = o as MapFeatures
                val subscriptions = fragment.subscriptions
                // A present feature is removed and an absent one added, so two calls with the same
                // feature restore the set. The branches below read membership after this toggle.
                if (subscriptions.contains(mapLayer)) {
                    subscriptions.remove(mapLayer)
                } else {
                    subscriptions.add(mapLayer)
                }
                when (mapLayer) {
                    MapFeatures.TRAFFIC -> {
                        val map = fragment.map
                        if (map != null) {
                            map.isTrafficEnabled = subscriptions.contains(MapFeatures.TRAFFIC)
                        }
                    }

                    MapFeatures.WIND -> {
                        val windAnimator = fragment.windAnimator
                        val enabled = subscriptions.contains(MapFeatures.WIND)
                        val handler = windAnimator.handler
                        windAnimator.enabled = enabled
                        if (enabled) {
                            windAnimator.start()
                            // Next gust after a random 5 to 30 seconds
                            val delay = windAnimator.random.nextInt(25000) + 5000L
                            val gust = ScheduledTask(24, windAnimator)
                            // The task is kept on the animator so the disabling branch can cancel
                            // it with removeCallbacks.
                            windAnimator.gustTask = gust
                            handler.postDelayed(gust, delay)
                        } else {
                            windAnimator.stop()
                            val pending = windAnimator.gustTask
                            if (pending != null) {
                                handler.removeCallbacks(pending)
                            }
                            windAnimator.gustTask = null
                        }
                    }

                    MapFeatures.MUTED -> {
                        if (subscriptions.contains(MapFeatures.MUTED)) {
                            // The marker manager gets MUTED while it is subscribed and null once
                            // it is unsubscribed.
                            markerManager.applyFeature(MapFeatures.MUTED)
                        } else {
                            markerManager.applyFeature(null)
                        }
                    }
                }
                callback.e()
                return Unit
            }
        }
    }
}
