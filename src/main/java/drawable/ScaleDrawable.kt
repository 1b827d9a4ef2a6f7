package drawable

/** coil3's scaling wrapper for animated drawables under its renamed name. */
typealias ScaleDrawable = coil3.size.ScaleDrawable
