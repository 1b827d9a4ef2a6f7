package codec

/** Glide's cache Key under another name. */
typealias CacheKey = com.bumptech.glide.load.Key
