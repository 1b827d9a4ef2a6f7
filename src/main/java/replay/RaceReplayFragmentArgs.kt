/*
 * Reads the race replay's required userId argument out of a navigation Bundle, failing when the
 * key is absent.
 */
package replay

import android.os.Bundle
import androidx.navigation.NavArgs

/** The race replay's argument: the participant (user) whose race is replayed. */
data class RaceReplayFragmentArgs(val userId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaceReplayFragmentArgs {
            bundle.classLoader = RaceReplayFragmentArgs::class.java.classLoader
            // There is no default, so a missing key throws rather than letting getLong quietly
            // return 0.
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return RaceReplayFragmentArgs(bundle.getLong("userId"))
        }
    }
}
