package requests

/** coil3's ImageRequest.Builder with the requested data as a property, as the picture requests name it. */
typealias BitmapRequestBuilder = app.pictures.request.PictureRequestBuilder
