package recap

import repository.GpsLiveTrackingRepository
import repository.ParticipantsRepository

/** An R8-merged helper over two repositories; kind picks its role. */
class PurchaseUpdater(
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val participantsRepository: ParticipantsRepository,
    val kind: Int,
)
