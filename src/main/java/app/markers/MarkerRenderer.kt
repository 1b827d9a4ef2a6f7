package app.markers

import android.content.Context
import com.google.android.gms.maps.model.Marker
import nu.veldezo.event_core.feature.tracking.MapFeatures

/** The tracking map's participant markers and the feature they are drawn with: MUTED draws them faded. */
class MarkerRenderer(val context: Context) {
    var feature: MapFeatures? = null
        private set

    val markers = mutableListOf<Marker>()

    val alpha: Float get() = if (feature == MapFeatures.MUTED) 0.5f else 1f

    fun add(marker: Marker) {
        marker.alpha = alpha
        markers += marker
    }

    fun applyFeature(feature: MapFeatures?) {
        this.feature = feature
        markers.forEach { it.alpha = alpha }
    }
}
