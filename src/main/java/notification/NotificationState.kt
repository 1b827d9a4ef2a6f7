package notification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class NotificationState(
    val savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
) : ViewModel()
