package imageproxy

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import imaging.ExifData

/** CameraX's processing Packet of a captured image: the image with its EXIF, format, size, crop, rotation and tags. */
class ProcessedImage(
    val image: ImageProxy,
    val exif: ExifData?,
    val format: Int,
    val size: Size,
    val cropRect: Rect,
    val rotationDegrees: Int,
    val sensorToBufferTransform: Matrix,
    val tagBundle: TagBundle,
)
