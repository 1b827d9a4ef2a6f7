/*
 * Reads the timetable screen's race id from a navigation argument bundle, failing when the key is
 * absent.
 */
package timetable

import android.os.Bundle
import androidx.navigation.NavArgs

/** The timetable screen's argument: the race ([id]), sent as "raceId" (navigation.ActionToTimetableFragment). */
data class TimetableArgs(val id: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableArgs {
            // Set before reading so the bundle unparcels with this app's class loader.
            bundle.classLoader = TimetableArgs::class.java.classLoader
            if (!bundle.containsKey("raceId")) {
                throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
            }
            return TimetableArgs(bundle.getLong("raceId"))
        }
    }
}
