package e5

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** An image prepared for sending (J_2 kind 13): [V] gives the bitmap as JPEG bytes. */
object g_2 {
    fun V(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }
}
