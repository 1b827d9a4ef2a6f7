package profilesetup

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/** The photo step's buttons: [kind] 0 shows or hides the help, 1 picks an image from the gallery. */
class ImageSetupClickListener(val fragment: ProfileSetupImageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.binding.tvHelp.isVisible = !fragment.binding.tvHelp.isVisible
            else -> fragment.galleryLauncher.launch("image/*")
        }
    }
}
