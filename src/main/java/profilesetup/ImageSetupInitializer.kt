package profilesetup

import androidx.core.content.FileProvider
import java.io.File
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/** The photo step's lazies: [kind] 0 the file a photo is taken into, 1 its address for the camera, 2 the crop options. */
class ImageSetupInitializer(val fragment: ProfileSetupImageFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> File(fragment.requireContext().cacheDir, "images").apply { mkdirs() }.resolve("profile_photo.jpg")
        1 -> FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().packageName + ".fileprovider", fragment.imageUriProvider.value as File)
        else -> X5.g_2()
    }
}
