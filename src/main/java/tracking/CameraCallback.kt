package tracking

import com.google.android.gms.maps.GoogleMap

/** The end of a camera move of [controller] (kind 1, app.event.settings.LambdaDispatcher kind 18): the camera is no longer animating. */
class CameraCallback(val controller: TrackingMapController, val kind: Int) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        controller.isAnimating = false
    }

    override fun onCancel() {
        controller.isAnimating = false
    }
}
