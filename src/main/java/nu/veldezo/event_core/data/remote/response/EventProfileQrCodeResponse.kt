package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import nu.veldezo.event_core.data.model.Participant

/** The API's answer for the profile's QR code in the event: its payload and the participant it stands for. */
data class EventProfileQrCodeResponse(
    @Json(name = "qr_code") val qrCode: String?,
    val participant: Participant?,
)
