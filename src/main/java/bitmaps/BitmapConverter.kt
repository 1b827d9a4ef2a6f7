package bitmaps

import android.graphics.Bitmap

/** Gives a loaded bitmap as a software ARGB_8888 copy, so that it can be drawn onto another bitmap. */
object BitmapConverter {
    @JvmStatic
    fun convert(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
}
