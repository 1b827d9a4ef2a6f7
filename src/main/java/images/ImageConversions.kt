package images

import android.graphics.Bitmap
import coil3.Image
import coil3.toBitmap

/** coil3's Image.toBitmap(width, height) in its static form. */
object ImageConversions {
    @JvmStatic
    fun toBitmap(image: Image, width: Int, height: Int): Bitmap = image.toBitmap(width, height)
}
