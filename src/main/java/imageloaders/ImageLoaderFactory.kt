package imageloaders

import android.content.Context
import app.pictures.ImageLoaders
import coil3.ImageLoader

/** Gives the app's Coil image loader for [context]. */
class ImageLoaderFactory(private val context: Context, private val kind: Int) {
    fun create(): ImageLoader = ImageLoaders.forContext(context)
}
