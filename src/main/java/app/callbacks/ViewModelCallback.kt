package app.callbacks

import app.tracking.TrackingViewModel
import nu.veldezo.event_core.data.model.LivePassing

/** A view model's callback for an observed value; kind 16 hands the tracking map's participants to its map controller. */
class ViewModelCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            16 -> (target as TrackingViewModel).mapVC.setParticipants((value as List<LivePassing>?).orEmpty())
        }
    }
}
