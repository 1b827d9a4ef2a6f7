package logging

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * A view model's map controller, built fresh for each view model that takes it (SwitchingProvider cases 27 and 67;
 * the participant view model names it map.MapController, the tracking view model app.map.LoggerProvider): the camera
 * mode, the participant the map follows ([value], null for none), the participants' positions on the race's route,
 * and the camera of the map once it is ready.
 */
class LoggerProvider {
    var viewMode: MapViewMode? = null

    var value: Long? = null

    /** The map, set by the screen once Google Maps hands it over. */
    var map: GoogleMap? = null

    /** The race whose route places the participants. */
    var race: Race? = null

    /** Whether the user moved the camera since it last followed a participant. */
    var cameraMovedByUser: Boolean = false

    /** [cameraMovedByUser] under the name the map's gesture callback uses (camera follow). */
    var isUserMoving: Boolean
        get() = cameraMovedByUser
        set(value) {
            cameraMovedByUser = value
        }

    /** Whether a camera move runs (cleared when it ends: tracking.CameraCallback). */
    var isAnimating: Boolean = false

    /** When the user last moved the camera (ms). */
    var lastMoveTime: Long = 0L

    /** Where following is resumed after a pause. */
    val handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    private val passings = LinkedHashMap<Long, LivePassing>()

    val zoom: Float get() = map?.cameraPosition?.zoom ?: DEFAULT_ZOOM

    val tilt: Float get() = map?.cameraPosition?.tilt ?: 0.0f

    /** The same as setting [viewMode] (callers use both forms). */
    @JvmName("changeViewMode")
    fun setViewMode(mode: MapViewMode) {
        viewMode = mode
    }

    fun selectParticipant(participantId: Long?) {
        value = participantId
    }

    /** Keeps each participant's latest passing. */
    fun setParticipants(latest: List<LivePassing>) {
        passings.clear()
        latest.forEach { passings[it.participantId] = it }
    }

    /** The point of the route at the participant's distance from the start, null when unknown. */
    fun findParticipantPosition(participantId: Long): LatLng? {
        val passing = passings[participantId] ?: return null
        val points = race?.routePoints.orEmpty()
        if (points.isEmpty()) return null
        return points[indexAt(points, passing.distanceFromStart)]
    }

    /** The heading of the route at [position] (towards the next point), null off the route or at its end. */
    fun bearingAt(position: LatLng): Float? {
        val points = race?.routePoints.orEmpty()
        val index = points.indexOf(position)
        if (index < 0 || index + 1 >= points.size) return null
        val from = points[index]
        val to = points[index + 1]
        val results = FloatArray(2)
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[1]
    }

    fun animateCamera(update: CameraUpdate, durationMs: Int, followsUser: Boolean) {
        map?.animateCamera(update, durationMs, null)
    }

    /** Back to no mode and no followed participant. */
    fun reset() {
        viewMode = null
        value = null
    }

    /** Forgets the map, the participants and the selection. */
    fun clear() {
        reset()
        passings.clear()
        map = null
        race = null
    }

    /** The index of the route point at [distance] metres from the start. */
    private fun indexAt(points: List<LatLng>, distance: Double): Int {
        var travelled = 0.0
        val results = FloatArray(1)
        for (index in 1 until points.size) {
            android.location.Location.distanceBetween(points[index - 1].latitude, points[index - 1].longitude, points[index].latitude, points[index].longitude, results)
            travelled += results[0]
            if (travelled >= distance) return index
        }
        return points.lastIndex
    }

    private companion object {
        const val DEFAULT_ZOOM = 16.0f
    }
}
