package profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.RankingRepository
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ProfileViewModelFactory(
    val savedStateHandle: SavedStateHandle,
    val participantsRepository: ParticipantsRepository,
    val rankingRepository: RankingRepository,
) : ViewModel()
