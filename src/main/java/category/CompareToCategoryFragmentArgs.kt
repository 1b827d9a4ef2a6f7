/*
 * Reads the screen's navigation arguments from a Bundle. participantId is required; category is
 * optional and is null when absent.
 */
package category

import android.os.Bundle
import androidx.navigation.NavArgs

/** The compare-to-category screen's arguments: the participant and their category. */
data class CompareToCategoryFragmentArgs(val participantId: Long, val category: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareToCategoryFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = CompareToCategoryFragmentArgs::class.java.classLoader
            // The check is explicit because getLong returns 0 for a missing key instead of
            // failing.
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return CompareToCategoryFragmentArgs(bundle.getLong("participantId"), bundle.getString("category"))
        }
    }
}
