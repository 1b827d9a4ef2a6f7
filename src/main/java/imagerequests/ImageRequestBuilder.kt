package imagerequests

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.transform.Transformation

/** Coil's image request result. */
typealias ImageLoadResult = coil3.request.ImageResult

/** Collects a Coil request's [data] and transformations, then builds it with ImageRequest.Builder. */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    val transformations = mutableListOf<Transformation>()

    fun build(): ImageRequest = ImageRequest.Builder(context).data(data).transformations(transformations).build()
}

fun ImageRequestBuilder.transformWith(transformation: Transformation) {
    transformations += transformation
}
