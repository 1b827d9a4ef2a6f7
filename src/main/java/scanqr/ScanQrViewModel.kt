package scanqr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.N_2
import androidx.lifecycle.ViewModel
import livedata.LiveEvent
import nu.veldezo.event_core.data.model.Participant
import repository.ParticipantsRepository

/**
 * The QR scanner's state: a scanned profile link is handed on to be opened; any other text is refused. A scanned
 * profile code (ProfileQr) is looked up as its participant (J_2 kind 25).
 */
class ScanQrViewModel(val participantRepository: ParticipantsRepository) : ViewModel() {
    /** The profile link read from a code. */
    val scannedLink = LiveEvent<String>()

    /** A code was read that holds no link. */
    val error = LiveEvent<String>()

    /** The participant a scanned profile code stands for. */
    val scannedParticipant = N_2<Participant>()

    /** A scanned code's participant is being looked up. */
    val loading = MutableLiveData(false)

    fun onScanned(text: String) {
        val link = text.trim()
        if (link.startsWith("https://") || link.startsWith("http://")) scannedLink.value = link else error.value = link
    }

    fun startLoading() {
        loading.value = true
    }

    fun stopLoading() {
        loading.value = false
    }
}
