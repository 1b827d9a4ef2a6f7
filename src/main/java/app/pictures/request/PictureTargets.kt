package app.pictures.request

import android.widget.ImageView
import coil3.request.target

object PictureTargets {
    /** Loads the request into [view]. */
    fun into(request: PictureRequestBuilder, view: ImageView) {
        request.builder.target(view)
    }
}
