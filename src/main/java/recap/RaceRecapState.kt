package recap

import app.data.repository.LivePassingRepository
import app.data.repository.ProfileRepository
import repository.GpsLiveTrackingRepository
import repository.ParticipantsRepository

/** An R8-merged helper over four repositories; kind picks its role. */
class RaceRecapState(
    val livePassingRepository: LivePassingRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val participantsRepository: ParticipantsRepository,
    val profileRepository: ProfileRepository,
    val kind: Int,
)
