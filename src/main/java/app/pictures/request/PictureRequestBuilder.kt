package app.pictures.request

import android.content.Context
import coil3.request.ImageRequest

/** Coil's ImageRequest.Builder, with the requested [data] as a property. */
class PictureRequestBuilder(context: Context) {
    val builder = ImageRequest.Builder(context)

    var data: Any? = null
        set(value) {
            field = value
            builder.data(value)
        }

    fun build(): ImageRequest = builder.build()
}
