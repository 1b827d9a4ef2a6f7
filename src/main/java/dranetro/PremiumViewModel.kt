package dranetro

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.RaceRepository
import payments.InAppPaymentsApi
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class PremiumViewModel(
    val savedStateHandle: SavedStateHandle,
    val context: Context,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val inAppPaymentsApi: InAppPaymentsApi,
) : ViewModel()
