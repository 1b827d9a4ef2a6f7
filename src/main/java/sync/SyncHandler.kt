package sync

import androidx.lifecycle.ViewModel
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class SyncHandler(
    val participantsRepository: ParticipantsRepository,
) : ViewModel()
