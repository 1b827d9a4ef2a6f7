package mapcamera

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

/** Google Maps' camera update that fits [bounds] into a [width] x [height] map with [padding] pixels around. */
object ChatMessageGroupSyncHandler {
    fun boundsUpdate(bounds: LatLngBounds, width: Int, height: Int, padding: Float): CameraUpdate =
        CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding.toInt())
}
