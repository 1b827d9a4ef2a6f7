package profilesetup

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/** The photo step's state: [kind] 0 sending, 1 the photo was not taken, 2 the photo is gone, 3 sent: the setup moves on. */
class ImageSetupFunction(val fragment: ProfileSetupImageFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                binding.pbLoading.isVisible = value == true
                binding.btnImage.isEnabled = value != true
            }
            1 -> binding.tvError.isVisible = true
            2 -> binding.ivImage.setImageDrawable(null)
            else -> fragment.profileViewModel.next()
        }
    }
}
