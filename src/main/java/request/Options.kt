package request

import android.graphics.Bitmap
import coil3.Extras
import coil3.request.allowRgb565
import coil3.request.bitmapConfig

/** coil3's request options and the option keys the GIF decoder reads, under their renamed names. */
typealias Options = coil3.request.Options

val allowRgb565Key: Extras.Key<Boolean> get() = Extras.Key.allowRgb565

val bitmapConfigKey: Extras.Key<Bitmap.Config> get() = Extras.Key.bitmapConfig
