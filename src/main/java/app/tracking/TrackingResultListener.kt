/*
 * Handles a fragment result as a key and bundle pair, choosing by i between reselecting the
 * tracking tab, setting the race id and focusing a POI; it always returns Unit.
 */
package app.tracking

import android.os.Bundle
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingResultListener(
    val fragment: TrackingMapFragment,
    val i: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The key is only cast, so a value that is not a String throws ClassCastException; the key
        // itself is never used.
        p1 as String
        val bundle = p2 as Bundle
        return when (i) {
            0 -> with(fragment) {
                binding.bottomNavigation.setSelectedItemId(R.id.menu_tracking)
                Unit
            }

            1 -> with(fragment) {
                // A missing race id arrives as -1.
                trackingViewModel.setRaceId(
                    bundle.getLong("key_selected_race", -1L)
                )
                Unit
            }

            else -> with(fragment) {
                // An absent POI passes null to focusPoi.
                trackingViewModel.focusPoi(
                    bundle.getParcelable<Poi>("key_selected_poi")
                )
                Unit
            }
        }
    }
}
