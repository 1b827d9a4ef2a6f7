/*
 * Reads the overlay's type from a navigation argument bundle and throws when it is absent.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import androidx.navigation.NavArgs

/** The image overlay's argument: which image it shows. */
data class ImageOverlayFragmentArgs(val type: ImageOverlayType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageOverlayFragmentArgs {
            // The class loader is set before reading, so the enum stored in the bundle can be
            // unmarshalled.
            bundle.classLoader = ImageOverlayFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val type = bundle.get("type") as ImageOverlayType?
                ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            return ImageOverlayFragmentArgs(type)
        }
    }
}
