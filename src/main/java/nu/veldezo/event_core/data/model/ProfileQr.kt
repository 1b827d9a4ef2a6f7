package nu.veldezo.event_core.data.model

/** A scanned profile QR code: the participant's [id] and its [code]. */
data class ProfileQr(val id: Long, val code: String)
