package app.tracking

import android.os.SystemClock
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.sin

/**
 * Moves one arrow of [owner] [distance] degrees along [bearingRad] (0 north, clockwise) over [duration]
 * milliseconds, one step per frame on the owner's handler.
 */
class ArrowAnimation(
    private val overlay: GroundOverlay,
    private val bearingRad: Double,
    private val distance: Float,
    private val duration: Float,
    private val owner: ArrowOverlay,
) : Runnable {
    private val start = overlay.position
    private val startTime = SystemClock.uptimeMillis()

    override fun run() {
        val fraction = if (duration <= 0f) 1f else ((SystemClock.uptimeMillis() - startTime) / duration).coerceAtMost(1f)
        overlay.position = LatLng(
            start.latitude + cos(bearingRad) * distance * fraction,
            start.longitude + sin(bearingRad) * distance * fraction,
        )
        if (fraction < 1f) owner.handler.postDelayed(this, FRAME_MILLIS)
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
