/*
 * Reads the action sheet's required selfie id from a navigation bundle.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.os.Bundle
import androidx.navigation.NavArgs

/** The selfie action sheet's argument: the selfie acted on. */
data class SelfieActionBottomSheetFragmentArgs(val selfieId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieActionBottomSheetFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel with this module's
            // classes.
            bundle.classLoader = SelfieActionBottomSheetFragmentArgs::class.java.classLoader
            // A missing key throws instead of being read, since getLong would otherwise return 0
            // for it.
            if (!bundle.containsKey("selfieId")) {
                throw IllegalArgumentException("Required argument \"selfieId\" is missing and does not have an android:defaultValue")
            }
            return SelfieActionBottomSheetFragmentArgs(bundle.getLong("selfieId"))
        }
    }
}
