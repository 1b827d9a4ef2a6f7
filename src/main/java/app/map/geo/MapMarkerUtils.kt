/*
 * Builds Google Maps marker icons and route overlays, and does geometry on lists of LatLng for the
 * event map. drawRoute clears the MapController, adds one marker for each visible timing loop,
 * then adds the route polyline and can fit the camera through fitCameraToPath. Each marker builder
 * inflates a layout and tints its views with SessionInfo colors. It then renders the layout
 * through MarkerViewRenderer and wraps the bitmap with MarkerIcons. The distance helpers all rest
 * on distanceMeters, and reverseGeocode passes the lookup to reverseGeocodeSuspend on the IO
 * dispatcher.
 */
package app.map.geo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.location.Geocoder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.g_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ButtonBinding
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import contexts.ThemedContext
import descriptors.MarkerIcons
import graphics.toBitmap
import imageloaders.ImageLoaderFactory
import imagerequests.ImageLoadResult
import imagerequests.ImageRequestBuilder
import imagerequests.transformWith
import imaging.toDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapcamera.ChatMessageGroupSyncHandler
import mapping.MapController
import markerbindings.ParticipantMarkerBinding
import markerbindings.TimingMarkerBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import permissions.LocationUtils.Direction
import rendering.MarkerViewRenderer
import routes.PathPosition
import spherical.SphericalMath
import theming.SessionInfo
import units.AdjustTimelineAction
import viewutils.drawable
import viewutils.onGloballyLaidOut
import java.util.TreeMap

/**
 * Helpers for drawing route elements and markers on the map and for path geometry.
 */
object MapMarkerUtils {

    /**
     * Draws all static map elements (timing markers and route path) on the map.
     */
    fun drawRoute(
        context: Context,
        map: MapController?,
        timelines: List<TimingLoop>,
        path: List<LatLng>,
        fragmentContainer: ViewGroup? = null,
        fitCamera: Boolean = true,
        done: Boolean = false,
        ghost: Boolean = true,
        onComplete: (() -> Unit)? = null
    ) {
        // Clear the map before drawing
        map?.clear()

        // Draw the timing loops
        timelines.filter { !it.hidden } // Don't draw hidden timing loops
            .forEach {
                // A marker is added only for a loop whose hidden flag is false. The TimingLoop
                // itself is stored as the marker tag, so the loop can be read back from the marker
                // object.
                map?.addMarker(
                    MarkerOptions().apply {
                        // The when yields a nullable descriptor. The SPLIT branch is null when the
                        // drawable or its bitmap is missing, and the ?.let below then leaves icon
                        // unset, so the map's default marker icon is used.
                        when (it.type) {
                            TimingLoopType.START -> createTimingMarker(context, done = done)
                            TimingLoopType.SPLIT -> context.drawable(
                                if (done) R.drawable.marker_timing_2 else R.drawable.marker_timing_2_unimportant
                            )
                                ?.toBitmap()
                                ?.let { b -> MarkerIcons.fromBitmap(b) }

                            // FINISH renders its layout inline and tints it with the primary color
                            // when done. START goes through createTimingMarker, which uses the
                            // accent color. Both fall back to the timing_point_inactive color when
                            // not done.
                            TimingLoopType.FINISH -> MarkerIcons.fromBitmap(
                                MarkerViewRenderer(context).apply {
                                    setAnchor(null)
                                    setContentView(
                                        TimingMarkerBinding.bindFinish(
                                            LayoutInflater.from(context).inflate(R.layout.marker_finish_2, null, false)
                                        ).apply {
                                            markerFinishIcon.imageTintList = if (done) SessionInfo.primaryColorList() else ColorStateList.valueOf(
                                                SessionInfo.context.getColor(R.color.timing_point_inactive)
                                            )
                                        }.root
                                    )
                                }.generate()
                            )
                        }?.let { descriptor -> icon(descriptor) }
                        position(LatLng(it.latitude, it.longitude))
                        // The 0.5/0.5 anchor centers the icon on the loop coordinate. A z-index of
                        // 200 keeps timing markers above the route polyline, which is drawn at
                        // 100.
                        anchor(0.5f, 0.5f)
                        zIndex(200.0f)
                        title(it.name)
                    }
                )?.tag = it
            }

        // Draw the route path
        if (path.isNotEmpty()) {
            map?.addPolyline(
                PolylineOptions().apply {
                    // Width is given in pixels, converted from 3 dp.
                    width(AdjustTimelineAction.dpToPx(3))
                    // A ghost route uses the muted color; otherwise it uses the session's primary
                    // color.
                    color(if (ghost) SessionInfo.mutedColor() else SessionInfo.primaryColor())
                    path.forEach { add(it) }
                    zIndex(100.0f)
                }
            )

            // Zoom on route when requested
            if (fitCamera) {
                // Inset is based on screen size
                val displayWidth = context.resources.displayMetrics.widthPixels
                // The full screen size, not the map view size, is handed on as the area the bounds
                // must fit in.
                val displayHeight = context.resources.displayMetrics.heightPixels

                // With a container, the fit runs in the callback given to onGloballyLaidOut;
                // without one it runs at once. onComplete below is invoked right away in both
                // cases, so it can run before a deferred camera fit.
                if (fragmentContainer != null) {
                    fragmentContainer.onGloballyLaidOut {
                        fitCameraToPath(map, path, displayWidth, displayHeight)
                    }
                } else {
                    fitCameraToPath(map, path, displayWidth, displayHeight)
                }
            }
        }

        // Execute callback
        onComplete?.invoke()
    }

    /**
     * Folds every point into one LatLngBounds.Builder. takeIf skips build for an empty path,
     * because LatLngBounds.Builder.build throws when no point was included; a null bounds leaves
     * the camera where it is.
     */
    fun fitCameraToPath(map: MapController?, path: List<LatLng>, width: Int, height: Int) {
        val bounds = path.fold(LatLngBounds.Builder()) { builder, latLng ->
            builder.include(latLng)
        }.takeIf { path.isNotEmpty() }?.build()

        if (bounds != null) {
            // The padding of 24 dp keeps the route away from the screen edges.
            // The update is made only for a map (Google Maps makes none before a map exists).
            map?.moveCamera(ChatMessageGroupSyncHandler.boundsUpdate(bounds, width, height, AdjustTimelineAction.dpToPx(24)))
        }
    }

    /**
     * Creates a timing point marker.
     */
    fun createTimingMarker(context: Context, done: Boolean = true): BitmapDescriptor {
        val iconGenerator = MarkerViewRenderer(context)
        iconGenerator.setAnchor(null)

        val markerBinding = TimingMarkerBinding.bindStart(
            LayoutInflater.from(context).inflate(R.layout.marker_start, null, false)
        )
        // The tint goes on markerFinishIcon of the start layout: accent color when done,
        // timing_point_inactive otherwise. The default done = true differs from drawRoute's
        // default of false, which drawRoute passes explicitly.
        markerBinding.markerFinishIcon.imageTintList = if (done) SessionInfo.accentColorList() else ColorStateList.valueOf(
            SessionInfo.context.getColor(R.color.timing_point_inactive)
        )

        iconGenerator.setContentView(markerBinding.root)
        return MarkerIcons.fromBitmap(iconGenerator.generate())
    }

    /**
     * Creates a POI marker.
     */
    fun createPoiMarker(context: Context, poi: Poi, active: Boolean): BitmapDescriptor {
        val iconGenerator = MarkerViewRenderer(context)
        iconGenerator.setAnchor(null)

        val markerBinding = ButtonBinding.inflate(LayoutInflater.from(context))
        val icon = markerBinding.icon as ImageView
        val root = markerBinding.root as FrameLayout
        // The background image carries the state tint (accent when active, inactive color
        // otherwise). The symbol on top is tinted with the colorSurface value that g_2.p returns
        // for the root.
        val backgroundTint = ColorStateList.valueOf(g_2.p(R.attr.colorSurface, root))
        val tint = if (active) SessionInfo.accentColorList() else ColorStateList.valueOf(
            SessionInfo.context.getColor(R.color.timing_point_inactive)
        )
        (markerBinding.background as ImageView).imageTintList = tint
        // When poi.icon is null, the icon view keeps whatever image the layout gives it.
        poi.icon?.let { icon.setImageResource(it.imageRes) }
        icon.imageTintList = backgroundTint
        iconGenerator.setContentView(root)
        return MarkerIcons.fromBitmap(iconGenerator.generate())
    }

    /**
     * Creates a sport-specific marker.
     */
    fun createSportMarker(context: Context, sport: Sport, active: Boolean): BitmapDescriptor {
        val iconGenerator = MarkerViewRenderer(context)
        iconGenerator.setAnchor(null)

        val view = LayoutInflater.from(context).inflate(R.layout.marker_sport, null, false)
        val layout = view as FrameLayout
        // The lookup result is cast to a nullable ImageView. A missing view raises
        // NullPointerException with the resource name of the ID in the message.
        val ivFlag = G1_2.z(R.id.markerSportIcon, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.markerSportIcon)
            )

        val finishColor = sport.getColor(context)
        ivFlag.setImageResource(sport.iconRes)

        // An inactive sport marker fills the background with the sport color and draws the icon in
        // colorSurface. An active marker swaps the two, so the icon carries the sport color on a
        // surface-colored background.
        when {
            !active -> {
                // Straight to color
                layout.backgroundTintList = ColorStateList.valueOf(finishColor)
                ivFlag.imageTintList = ColorStateList.valueOf(g_2.p(R.attr.colorSurface, layout))
            }

            else -> {
                // Color swap
                layout.backgroundTintList = ColorStateList.valueOf(g_2.p(R.attr.colorSurface, layout))
                ivFlag.imageTintList = ColorStateList.valueOf(finishColor)
            }
        }

        iconGenerator.setContentView(layout)
        return MarkerIcons.fromBitmap(iconGenerator.generate())
    }

    /**
     * Creates a participant marker, loading the profile picture when there is one.
     */
    suspend fun createParticipantMarker(context: Context, participant: Participant, setTrackingCenter: Boolean): BitmapDescriptor {
        var themedContext = context
        // When setTrackingCenter is true, inflation, rendering and image loading all use a
        // ThemedContext with the App_Dark style, so theme attributes in the layout resolve from
        // that style.
        if (setTrackingCenter) {
            themedContext = ThemedContext(context, R.style.App_Dark)
        }
        val iconGenerator = MarkerViewRenderer(themedContext)
        iconGenerator.setAnchor(null)

        val view = LayoutInflater.from(themedContext).inflate(R.layout.marker_participant, null, false)
        val background = G1_2.z(R.id.markerBackground, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.markerBackground)
            )
        val icon = G1_2.z(R.id.markerIcon, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.markerIcon)
            )
        // markerCard is only checked for presence and is not used afterwards.
        if (G1_2.z(R.id.markerCard, view) as CardView? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.markerCard)
            )
        }
        val label = G1_2.z(R.id.markerLabel, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.markerLabel)
            )

        // Custom icon
        val markerBinding = ParticipantMarkerBinding(view as ConstraintLayout, background, icon, label)
        // The background always gets the accent tint, and the label always gets the display name,
        // whether or not a photo loads.
        background.imageTintList = ColorStateList.valueOf(SessionInfo.accentColor())
        label.text = participant.displayName()

        val profileUrl = participant.profile?.avatarUrl
        // Without an avatar URL, the label is made visible and the layout's default icon stays.
        if (profileUrl != null) {
            try {
                val imageLoader = ImageLoaderFactory(themedContext, 8).create()
                val requestBuilder = ImageRequestBuilder(themedContext)
                requestBuilder.data = profileUrl
                requestBuilder.transformWith(BorderedCircleTransformation(2.0f, SessionInfo.accentColor()))
                // execute suspends until loading ends. The request applies
                // BorderedCircleTransformation with width 2.0f in the accent color. If the image
                // is null or any exception is thrown, iconLabel is shown so the marker still
                // displays the name.
                val response = imageLoader.execute(requestBuilder.build()) as ImageLoadResult

                if (response.image != null) {
                    // A loaded avatar replaces the icon, and iconLabel is hidden so only the
                    // picture shows.
                    markerBinding.icon.setImageDrawable(response.image?.toDrawable(themedContext.resources))
                    markerBinding.iconLabel.visibility = View.GONE
                } else {
                    markerBinding.iconLabel.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                markerBinding.iconLabel.visibility = View.VISIBLE
            }
        } else {
            label.visibility = View.VISIBLE
        }

        iconGenerator.setContentView(markerBinding.root)
        return MarkerIcons.fromBitmap(iconGenerator.generate())
    }

    /**
     * Projects a geo coordinate to screen space relative to the global bounds minimum,
     * with a margin of 24 on both axes.
     * Returns coordinates ready for Canvas draw functions.
     */
    fun projectToScreen(
        globalMinX: Double,
        scale: Double,
        globalMinY: Double,
        xy: Pair<Number, Number>
    ): PointF {
        // Worked example: globalMinX 10, scale 2, x 15 gives (15 − 10) × 2 + 24 = 34. The same
        // formula applies on y, so the bounds minimum lands 24 units in from the canvas edge.
        val margin = 24.0
        val x = ((xy.first.toDouble() - globalMinX) * scale) + margin
        val y = ((xy.second.toDouble() - globalMinY) * scale) + margin
        return PointF(x.toFloat(), y.toFloat())
    }

    /**
     * Calculates the distance between two points in meters.
     */
    fun distanceMeters(start: LatLng, end: LatLng): Double {
        // Multiplies the angle returned by SphericalMath.angleBetween by 6371009.0 to turn it into
        // meters along the surface.
        return SphericalMath.angleBetween(start, end) * 6371009.0
    }

    /**
     * Finds the segment of [path] that lies [distance] meters beyond [startIndex],
     * with the fraction of that segment that is covered.
     */
    fun getPositionAtDistance(distance: Double, startIndex: Int, path: List<LatLng>): PathPosition {
        // Walks the segments from startIndex and adds up their lengths until the running total
        // reaches distance. Example: segments of 100 m and 50 m with distance 120. The first
        // segment ends at 100, which is under 120, so the walk moves to index 1. There the total
        // reaches 150, and the result is fraction (120 − 100) / 50 = 0.4 at index 1.
        var covered = 0.0
        if (distance <= 0.0) {
            return PathPosition(0.0f, startIndex)
        }
        var i = startIndex
        while (i < path.lastIndex) {
            val segment = distanceMeters(path[i], path[i + 1])
            val next = covered + segment
            if (next >= distance) {
                return PathPosition((distance - covered).toFloat() / segment.toFloat(), i)
            }
            i++
            covered = next
        }
        // If distance runs past the end, the result is fraction 0 at the last index. For an empty
        // path the index is −1, because the loop never runs.
        return PathPosition(0.0f, path.lastIndex)
    }

    /**
     * Returns the path points from [index] onward in the given [direction] until
     * 200 meters are covered or the path ends, ordered by index.
     */
    fun getPathSegment(index: Int, path: ArrayList<LatLng>, direction: Direction): List<LatLng> {
        // Example for FORWARD with points spaced 80 m apart, starting at index 3: the total
        // reaches 80, then 160, then 240, so the walk stops there and returns points 3 to 6. When
        // index is already the last index, next equals idx, the distance stays 0 and only that one
        // point is returned.
        var dist = 0.0
        var i: Int
        val pathMap = linkedMapOf<Int, LatLng>()
        when (direction) {
            Direction.FORWARD -> {
                i = index
                pathMap[i] = path[i]
                while (i <= path.lastIndex) {
                    // Indices are clamped to the last point; the loop stops once next reaches it.
                    // The index must not exceed path.lastIndex, or the lookup above throws.
                    val idx = i.coerceAtMost(path.lastIndex)
                    val next = (idx + 1).coerceAtMost(path.lastIndex)
                    dist += distanceMeters(path[idx], path[next])
                    pathMap[idx] = path[idx]
                    pathMap[next] = path[next]
                    if (dist >= 200 || next == path.lastIndex) {
                        break
                    }
                    i++
                }
            }

            // BACKWARD mirrors FORWARD toward index 0. From index 0, prev is clamped to 0 and the
            // loop breaks at once with a single point. An index outside the path makes path[i]
            // throw.
            Direction.BACKWARD -> {
                i = index
                while (i > -1) {
                    val prev = (i - 1).coerceAtLeast(0)
                    dist += distanceMeters(path[i], path[prev])
                    pathMap[i] = path[i]
                    pathMap[prev] = path[prev]
                    if (dist >= 200 || prev == 0) {
                        break
                    }
                    i--
                }
            }
        }
        // linkedMapOf has already merged points added twice. TreeMap reorders by index, so a
        // BACKWARD result also runs from the lowest index up to the start index.
        return TreeMap(pathMap).values.toList()
    }

    /**
     * Looks up a place name for the given coordinate on the IO dispatcher.
     */
    suspend fun reverseGeocode(context: Context, latLng: LatLng): String? {
        val geocoder = Geocoder(context)
        val address = withContext(Dispatchers.IO) {
            reverseGeocodeSuspend(geocoder, latLng.latitude, latLng.longitude)
        }
        // Prefers locality, then subLocality, then adminArea, and falls back to an empty string.
        // The result is null only when no Address was found.
        return address?.let { it.locality ?: it.subLocality ?: it.adminArea ?: "" }
    }
}
