package profile

import qr.EventQrCode

/** The profile screen's item of the profile's QR code in the event. */
data class QrCodeItem(val qrCode: EventQrCode)
