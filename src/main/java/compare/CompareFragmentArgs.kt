/*
 * Carries the compare screen's navigation arguments to and from a Bundle under the keys
 * "participantId" and "otherId".
 */
package compare

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The compare screen's arguments: the participant, and the one compared with (0 when none yet). */
data class CompareFragmentArgs(val participantId: Long, val otherId: Long = 0L) : NavArgs {
    fun toBundle(): Bundle = bundleOf("participantId" to participantId, "otherId" to otherId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = CompareFragmentArgs::class.java.classLoader
            // Only participantId is required. A bundle without it fails here rather than yielding
            // a default of 0.
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            // A missing otherId reads as 0, the value meaning no participant is compared yet.
            return CompareFragmentArgs(bundle.getLong("participantId"), bundle.getLong("otherId", 0L))
        }
    }
}
