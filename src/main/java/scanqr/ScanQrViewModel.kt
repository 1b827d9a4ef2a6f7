package scanqr

import androidx.lifecycle.J_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.N_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.launch
import livedata.LiveEvent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ProfileQr
import repository.ParticipantsRepository

/**
 * The QR scanner's state: a scanned profile code (ProfileQr, the QR code's payload as the API gives it) is looked up
 * as its participant (J_2 kind 25); any other text, and a code that gives none, is refused.
 */
class ScanQrViewModel(val participantRepository: ParticipantsRepository) : ViewModel() {
    /** A code was read that is no profile's. */
    val error = LiveEvent<String>()

    /** The participant a scanned profile code stands for. */
    val scannedParticipant = N_2<Participant>()

    /** A scanned code's participant is being looked up. */
    val loading = MutableLiveData(false)

    fun onScanned(text: String) {
        val qr = runCatching { c2_2.moshi.adapter(ProfileQr::class.java).fromJson(text) }.getOrNull()
        // A profile code that the lookup gives no participant for is refused as any other text is.
        if (qr == null) error.value = text
        else viewModelScope.launch(block = J_2(this, qr, null, 25)).invokeOnCompletion { if (scannedParticipant.value == null) error.value = text }
    }

    fun startLoading() {
        loading.value = true
    }

    fun stopLoading() {
        loading.value = false
    }
}
