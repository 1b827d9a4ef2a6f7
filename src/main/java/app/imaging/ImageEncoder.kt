package app.imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Encodes a stored image for sending: [toJpegBase64] gives the file as JPEG in base64, or null when it can't be read. */
object ImageEncoder {
    fun toJpegBase64(path: String?): String? {
        val bitmap = path?.let { BitmapFactory.decodeFile(it) } ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
