package profilesetup

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/** The photo step's image events: [kind] 1 the cropped image is shown and asked to be sent, 0 its bytes are sent. */
class ImageSetupEventHandler(val fragment: ProfileSetupImageFragment, val kind: Int) : Observer<Uri?> {
    override fun onChanged(value: Uri?) {
        val uri = value ?: return
        when (kind) {
            1 -> {
                val preview = fragment.requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                fragment.binding.ivImage.setImageBitmap(preview)
                fragment.imageViewModel.uploadRequest.value = uri
            }
            else -> fragment.requireContext().contentResolver.openInputStream(uri)?.use { fragment.imageViewModel.upload(it.readBytes()) }
        }
    }
}
