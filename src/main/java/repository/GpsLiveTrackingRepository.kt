package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Participant

/** Live tracking: the running tracking session (null when none) and the participants followed. */
class GpsLiveTrackingRepository {
    private val tracking = MutableLiveData<Any?>(null)
    var participants: List<Participant> = emptyList()
        private set

    fun trackingLiveData(): LiveData<Any?> = tracking

    /** The running session as held (no live-tracking API in the app yet). */
    fun refresh(): Any? = tracking.value

    fun update(participants: List<Participant>) {
        this.participants = participants
    }
}
