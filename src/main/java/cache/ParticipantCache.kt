package cache

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ParticipantCache(
    val participantsRepository: ParticipantsRepository,
    val tracker: ScreenTracker,
) : ViewModel()
