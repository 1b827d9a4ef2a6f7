package auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.LivePassingRepository
import app.data.repository.RaceRepository
import dispatch.DispatcherProvider
import pool.ObjectPoolFactory
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class AuthFlowController(
    val savedStateHandle: SavedStateHandle,
    val participantsRepository: ParticipantsRepository,
    val livePassingRepository: LivePassingRepository,
    val raceRepository: RaceRepository,
    val dispatchers: DispatcherProvider,
    val pools: ObjectPoolFactory,
) : ViewModel()
