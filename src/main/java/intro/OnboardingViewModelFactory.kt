package intro

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class OnboardingViewModelFactory(
    val savedStateHandle: SavedStateHandle,
    val application: Application,
    val participantsRepository: ParticipantsRepository,
) : ViewModel()
