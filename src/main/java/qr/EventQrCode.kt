package qr

import android.graphics.Bitmap
import nu.veldezo.event_core.data.model.Participant

/** The profile's QR code in the event: the participant, the code's payload and image, and the profile's date. */
data class EventQrCode(val participant: Participant?, val payload: String, val bitmap: Bitmap?, val date: String?)
