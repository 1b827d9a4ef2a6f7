/*
 * Gives Coil's process-wide singleton image loader, looked up from the given context.
 */
package app.pictures

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader

/** Coil's singleton image loader. */
object ImageLoaders {
    fun forContext(context: Context): ImageLoader = SingletonImageLoader.get(context)
}
