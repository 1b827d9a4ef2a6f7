/*
 * Rebuilds the screen's argument from a navigation Bundle and fails when participantId is absent
 * rather than falling back to a default.
 */
package event

import android.os.Bundle
import androidx.navigation.NavArgs

/** The compare-to-event screen's argument: the participant. */
data class CompareToEventFragmentArgs(val participantId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareToEventFragmentArgs {
            // The class loader is set before any value is read.
            bundle.classLoader = CompareToEventFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            // getLong gives 0 for a missing key, so the containsKey check above is what catches
            // absence.
            return CompareToEventFragmentArgs(bundle.getLong("participantId"))
        }
    }
}
