package app.tracking

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import recap.PurchaseUpdater
import recap.RaceRecapState
import repository.GpsLiveTrackingRepository
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ParticipantViewModel(
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val recapState1: RaceRecapState,
    val recapState2: RaceRecapState,
    val recapState0: RaceRecapState,
    val purchaseUpdater1: PurchaseUpdater,
    val purchaseUpdater0: PurchaseUpdater,
    val tracker: ScreenTracker,
) : ViewModel()
