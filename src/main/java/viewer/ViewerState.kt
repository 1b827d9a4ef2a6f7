package viewer

import android.graphics.Matrix
import android.graphics.RectF
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The media viewer's state: the picture shown, the zoom and pan on it ([transform], moved by [gestureState]), the
 * area it may cover ([bounds]) and the viewer's size. MultiCaseSuspendLambda kind 0 pans the picture back into
 * [bounds] after a gesture.
 */
class ViewerState {
    var image: ImageBitmap? = null
    var transform: Matrix? = null
    var bounds: RectF? = null
    val widthState = mutableIntStateOf(0)
    val heightState = mutableIntStateOf(0)

    /** Zooms around the viewer's centre and pans the picture's [transform]. */
    val gestureState = TransformableState { zoom, pan, _ ->
        transform?.apply {
            postScale(zoom, zoom, widthState.intValue / 2f, heightState.intValue / 2f)
            postTranslate(pan.x, pan.y)
        }
    }
}
