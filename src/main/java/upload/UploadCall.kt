package upload

import app.data.repository.ProfileRepository

/**
 * A request of the profile screens, run by network.Requests.execute; its one [kind] called (4, J_2 kind 13) sends
 * [image] as the profile's photo.
 */
class UploadCall(
    val image: Any?,
    val repository: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (repository as ProfileRepository).uploadPhoto(image as ByteArray)
}
