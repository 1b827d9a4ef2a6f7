package scanqr

import androidx.lifecycle.ViewModel
import livedata.LiveEvent

/** The QR scanner's state: a scanned profile link is handed on to be opened; any other text is refused. */
class ScanQrViewModel : ViewModel() {
    /** The profile link read from a code. */
    val scannedLink = LiveEvent<String>()

    /** A code was read that holds no link. */
    val error = LiveEvent<String>()

    fun onScanned(text: String) {
        val link = text.trim()
        if (link.startsWith("https://") || link.startsWith("http://")) scannedLink.value = link else error.value = link
    }
}
