package images

/** coil3's image loader, as the app's one shared loader (CallbackDispatcher kind 17 is its singleton factory). */
typealias SharedLoader = coil3.ImageLoader
