package codec

/** Glide's decode/encode Options under another name. */
typealias CodecOptions = com.bumptech.glide.load.Options
