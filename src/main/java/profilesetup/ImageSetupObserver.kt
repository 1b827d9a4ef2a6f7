/*
 * Updates the photo step's title and image button; each observer also reads the other's source.
 */
package profilesetup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/** The photo step's observers: [kind] 0 the profile (the title names it once it has a photo), 1 its photo. */
class ImageSetupObserver(val fragment: ProfileSetupImageFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            // The title changes only if a photo is already present; a profile arriving before its
            // photo leaves the title until the next profile update.
            0 -> if (fragment.imageViewModel.image.value != null) {
                binding.tvTitle.text = fragment.getString(R.string.profile_setup_gender_title, (value as Profile?)?.name.orEmpty())
            }
            else -> {
                // No photo shows the add label, otherwise the change label.
                binding.btnImage.setText(if (value == null) R.string.profile_setup_image_add else R.string.profile_setup_image_change)
                // The image stays visible for an uploaded photo or a picked image still pending
                // upload.
                binding.ivImage.isVisible = value != null || fragment.imageViewModel.selectedImage.value != null
            }
        }
    }
}
