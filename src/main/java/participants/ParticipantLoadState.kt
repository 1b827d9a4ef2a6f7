package participants

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ParticipantLoadState(
    val raceRepository: RaceRepository,
    val participantsRepository: ParticipantsRepository,
    val profileRepository: ProfileRepository,
    val tracker: ScreenTracker,
) : ViewModel()
