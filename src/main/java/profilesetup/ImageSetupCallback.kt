/*
 * Routes the photo step's activity results into a crop-then-show flow: gallery picks and taken
 * photos both go to startCrop, and the crop's URI ends in selectedImage.
 */
package profilesetup

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.os.BundleCompat
import com.canhub.cropper.CropImage
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/**
 * The photo step's results, chosen by [kind]: 0 an image picked from the gallery, 2 a photo taken, 3 the camera
 * permission, 4 the cropped image; 1 keeps the step clear of the system bars.
 */
class ImageSetupCallback(val fragment: ProfileSetupImageFragment, val kind: Int) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> (result as Uri?)?.let { fragment.startCrop(it) }
            // True means the camera wrote the photo to the camera URI, so that same URI is
            // cropped.
            2 -> if (result == true) fragment.startCrop(fragment.cameraUriProvider.value as Uri)
            // Only a granted camera permission launches the camera into the camera URI; a denial
            // does nothing.
            3 -> if (result == true) fragment.cameraLauncher.launch(fragment.cameraUriProvider.value)
            else -> {
                // A crop that returns no data or no extras ends here without changing the
                // selection.
                val data = (result as ActivityResult).data ?: return
                val cropped = BundleCompat.getParcelable(data.extras ?: return, "CROP_IMAGE_EXTRA_RESULT", CropImage.ActivityResult::class.java)
                // A result without a URI leaves selectedImage as it was.
                cropped?.uriContent?.let { fragment.imageViewModel.selectedImage.value = it }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = bars.top, bottom = bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
