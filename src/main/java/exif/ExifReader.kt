package exif

/** AndroidX's ExifInterface under another name. */
typealias ExifReader = androidx.exifinterface.media.ExifInterface
