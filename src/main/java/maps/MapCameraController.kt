package maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** The map whose camera a map controller moves. */
typealias MapCameraController = GoogleMap

/** Moves the camera to [target] at [zoom]; a null [bearing] or [tilt] keeps the camera's own. */
fun GoogleMap.animateCamera(target: LatLng, bearing: Float?, zoom: Float, tilt: Float?, callback: GoogleMap.CancelableCallback?) {
    val current = cameraPosition
    val position = CameraPosition(target, zoom, tilt ?: current.tilt, bearing ?: current.bearing)
    animateCamera(CameraUpdateFactory.newCameraPosition(position), callback)
}
