package app.pictures

/** Coil's image loader under its other name. */
typealias DefaultPictureLoader = coil3.ImageLoader
