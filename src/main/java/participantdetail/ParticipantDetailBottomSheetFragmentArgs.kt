/*
 * Reads the participant sheet's single required argument from a bundle.
 */
package participantdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The participant sheet's arguments (nav graph destination participantDetailBottomSheetFragment). */
data class ParticipantDetailBottomSheetFragmentArgs(val participantId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipantDetailBottomSheetFragmentArgs {
            // The class loader is set before reading, so any parceled values are read with the
            // app's class loader.
            bundle.classLoader = ParticipantDetailBottomSheetFragmentArgs::class.java.classLoader
            // A bundle without participantId throws IllegalArgumentException, since the argument
            // has no default value.
            require(bundle.containsKey("participantId")) { "Required argument \"participantId\" is missing and does not have an android:defaultValue" }
            return ParticipantDetailBottomSheetFragmentArgs(bundle.getLong("participantId"))
        }
    }
}
