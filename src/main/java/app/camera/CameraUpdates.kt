/*
 * Turns a CameraPosition into a CameraUpdate via CameraUpdateFactory, for the map controller to
 * move the camera.
 */
package app.camera

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition

/** Camera moves for the map controller. */
object CameraUpdates {
    fun fromPosition(position: CameraPosition): CameraUpdate = CameraUpdateFactory.newCameraPosition(position)
}
