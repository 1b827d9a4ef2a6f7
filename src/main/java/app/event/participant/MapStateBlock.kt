package app.event.participant

import androidx.lifecycle.LiveDataScope
import nu.veldezo.event_core.feature.tracking.MapViewMode

/** The sheet map's starting state: kind 1 its camera (chase, as the view model sets it), kind 0 its route (none drawn yet). */
class MapStateBlock(arity: Int, unused: Any?, val kind: Int) : suspend (LiveDataScope<MapViewMode?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<MapViewMode?>) {
        scope.emit(if (kind == 1) MapViewMode.CHASE else null)
    }
}
