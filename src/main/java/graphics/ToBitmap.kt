package graphics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap as coreToBitmap

/** androidx.core's Drawable.toBitmap at the drawable's own size. */
fun Drawable.toBitmap(): Bitmap = coreToBitmap()
