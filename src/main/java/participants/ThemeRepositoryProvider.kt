package participants

import androidx.lifecycle.ViewModel
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ThemeRepositoryProvider(
    val participantsRepository: ParticipantsRepository,
) : ViewModel()
