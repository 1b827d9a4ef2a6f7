package diskcache

/** Glide's DiskCache.Writer under another name. */
typealias EntryWriter = com.bumptech.glide.load.engine.cache.DiskCache.Writer
