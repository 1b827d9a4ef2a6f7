package app.participant

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Participant

/** Holds the participant shown, if any. */
class ParticipantHolder {
    val participant = MutableLiveData<Participant?>()
}
