package images

/** coil3's singleton image loader (get(context)). */
typealias ImageLoaderProvider = coil3.SingletonImageLoader
