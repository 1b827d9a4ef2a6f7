package ui.elevation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.fragment.ElevationRepository
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ParticipantLookupState(
    val savedStateHandle: SavedStateHandle,
    val elevationRepository: ElevationRepository,
    val participantsRepository: ParticipantsRepository,
) : ViewModel()
