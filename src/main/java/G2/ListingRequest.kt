package G2

import app.data.repository.SelfieRepository

/** The request of the event's selfie overlays (R8-merged request block; [kind] is the case). */
class ListingRequest(val repository: SelfieRepository, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.getOverlays()
}
