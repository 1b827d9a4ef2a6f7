package gif

/** Glide's GifDrawable under another name. */
typealias GifImageDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
