package profileqr

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** The profile QR sheet: the profile's QR code in the event, drawn and handed to the sheet through [events]. */
class ProfileQrViewModel(val analytics: ScreenTracker) : ViewModel() {
    private val mutableEvents = MutableLiveData<Bitmap?>()
    val events: LiveData<Bitmap?> = mutableEvents

    /** The profile's link, shared or copied. */
    var link: String? = null

    private var code: String? = null

    /** Draws [code] as a 400x400 QR code (error correction Q, a one-module margin), once per code. */
    fun showQrCode(code: String) {
        if (code == this.code) return
        this.code = code
        mutableEvents.value = try {
            val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q, EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400, hints)
            val pixels = IntArray(matrix.width * matrix.height) { matrix.get(it % matrix.width, it / matrix.width).let { set -> if (set) -16777216 else -1 } }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }
}
