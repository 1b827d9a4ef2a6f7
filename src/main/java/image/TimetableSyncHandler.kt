package image

/** coil3's image loader under its renamed name (the app's loader is built as coil3's RealImageLoader). */
typealias TimetableSyncHandler = coil3.ImageLoader
