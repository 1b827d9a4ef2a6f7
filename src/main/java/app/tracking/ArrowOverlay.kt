/*
 * Scatters tinted arrow ground overlays at random points across the map's visible region and posts
 * an animation for each one on a main-thread handler. The caller sets map, speed, bearing and
 * duration, then calls updateArrows or start, which first clears the previous batch. Speed sets
 * the arrow count, colour and drift distance, and camera zoom sets the arrow size and drift
 * distance. clearArrows removes every overlay and cancels everything posted on the handler, so
 * stop also ends pending animations.
 */
package app.tracking

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.createBitmap
import app.overlay.OverlayListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import java.util.Random
import kotlin.math.pow
import nu.veldezo.event_core.R

class ArrowOverlay(val context: Context) {
    var map: GoogleMap? = null
    /**
     * Overlays currently on the map; only clearArrows empties this list.
     */
    val arrows: ArrayList<GroundOverlay> = ArrayList()
    val handler = Handler(Looper.getMainLooper())
    val random: Random = Random()
    var speed: Float = 0f
    var bearing: Float = 0f
    var duration: Float = 0f
    var isFirstAnimation: Boolean = false
    var listener: OverlayListener? = null

    fun updateArrows() {
        val map = map ?: return
        clearArrows()

        val visibleRegion = map.projection.visibleRegion
        val latLngBounds = visibleRegion.latLngBounds

        // Number of arrows based on speed
        val speedFactor = 3
        // Speed 2 gives 6, which is raised to 8; speed 5 gives 15; speed 10 gives 30, which is
        // capped at 20.
        val numArrows = (speed * speedFactor).toInt().coerceIn(8, 20)

        repeat(numArrows) {
            val position = LatLng(
                latLngBounds.southwest.latitude + random.nextDouble() * (latLngBounds.northeast.latitude - latLngBounds.southwest.latitude),
                latLngBounds.southwest.longitude + random.nextDouble() * (latLngBounds.northeast.longitude - latLngBounds.southwest.longitude)
            )

            val zoomLevel = map.cameraPosition.zoom
            // The colour below multiplies speed by 3.6, so speed 5 gives 18 and the second colour
            // applies. Neighbouring ranges share their end values and the first matching branch
            // wins, so exactly 15.0 takes the first colour.
            val normalizedSpeed = speed.coerceIn(0f, 10f)
            // Colour by speed in km/h
            val color = when (speed * 3.6) {
                in 0.0..15.0 -> Color(0xFF36B37E)
                in 15.0..30.0 -> Color(0xFFF5C63D)
                in 30.0..45.0 -> Color(0xFFFF9600)
                else -> Color(0xFFFF5630)
            }

            // Create and add the arrow overlay
            val arrowBitmap = createArrowBitmap(color)
            // The overlay width halves for each zoom level above 15 and doubles for each level
            // below: zoom 15 gives 100, 14 gives 200 and 16 gives 50.
            val scale = 100 * 2.0.pow((15f - zoomLevel).toDouble()).toFloat()
            // The bearing is turned by 180, offset by the camera's bearing, then wrapped into 0 to
            // 360: bearing 90 with a camera bearing of 30 gives 240.
            val adjustedBearing = (bearing + 180 - map.cameraPosition.bearing).mod(360f)
            val options = GroundOverlayOptions().position(position, scale)
            options.image(BitmapDescriptorFactory.fromBitmap(arrowBitmap))
            options.bearing(adjustedBearing)

            map.addGroundOverlay(options)?.let {
                arrows.add(it)
                // Calculate movement in the direction of the bearing
                val bearingRad = Math.toRadians(bearing.toDouble())
                val zoom = this.map?.cameraPosition?.zoom ?: 15f
                val zoomFactor = 2.0.pow((15f - zoom).toDouble()).toFloat()
                // At speed 10 and zoom 15 this is 0.0005; like the scale, it doubles for each zoom
                // level below 15.
                val distance = speed * 0.00005f * zoomFactor

                handler.post(ArrowAnimation(it, bearingRad, distance, duration, this))
            }
        }
    }

    fun createArrowBitmap(color: Color): Bitmap {
        // mutate keeps the tint from changing other users of the same drawable; a missing resource
        // throws instead of drawing nothing.
        val drawable = context.getDrawable(R.drawable.ic_tracking_arrow)?.mutate()?.apply {
            setTint(color.toArgb())
        } ?: throw IllegalStateException("Arrow drawable resource not found")


        val pxSize = 48
        val bitmap = createBitmap(pxSize, pxSize)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, pxSize, pxSize)
        drawable.draw(canvas)
        return bitmap
    }

    /** Whether the wind is shown (the map's WIND feature). */
    var enabled: Boolean = false

    /** The next gust, posted on [handler] while the wind is shown. */
    var gustTask: Runnable? = null

    /** Shows the wind's arrows. */
    fun start() = updateArrows()

    /** Takes the wind's arrows off the map. */
    fun stop() = clearArrows()

    fun clearArrows() {
        arrows.forEach { it.remove() }
        arrows.clear()
        // Passing null removes every pending runnable and message on this handler, not only the
        // arrow animations.
        handler.removeCallbacksAndMessages(null)
    }
}
