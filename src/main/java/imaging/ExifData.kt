package imaging

import exif.ExifReader

/** CameraX's Exif over an ExifInterface: [rotation] is its getRotation (the image's EXIF orientation in degrees). */
class ExifData(private val reader: ExifReader) {
    fun rotation() = reader.rotationDegrees
}
