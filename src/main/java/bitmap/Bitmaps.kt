@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package bitmap

import android.graphics.Bitmap
import coil3.util.isHardware as coilIsHardware

/** coil3's `Bitmap.Config.isHardware` under its renamed name. */
fun isHardware(config: Bitmap.Config): Boolean = config.coilIsHardware
