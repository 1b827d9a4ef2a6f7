package upload

import androidx.lifecycle.ViewModel
import app.data.repository.SelfieRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The selfie action sheet's: removes a selfie. */
class SelfieUploader(
    val selfieRepository: SelfieRepository,
) : ViewModel() {
    suspend fun removeSelfie(selfieId: Long) = selfieRepository.removeSelfie(selfieId)
}
