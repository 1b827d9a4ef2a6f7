package logging

import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * A view model's map controller, built fresh for each view model that takes it (SwitchingProvider cases 27 and 67;
 * the participant view model names it map.MapController): the camera mode and the participant the map
 * follows ([value], null for none).
 */
class LoggerProvider {
    var viewMode: MapViewMode? = null
        private set

    var value: Long? = null

    fun setViewMode(mode: MapViewMode) {
        viewMode = mode
    }

    /** Back to no mode and no followed participant. */
    fun reset() {
        viewMode = null
        value = null
    }
}
