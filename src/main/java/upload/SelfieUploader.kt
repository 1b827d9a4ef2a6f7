package upload

import androidx.lifecycle.ViewModel
import app.data.repository.SelfieRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class SelfieUploader(
    val selfieRepository: SelfieRepository,
) : ViewModel()
