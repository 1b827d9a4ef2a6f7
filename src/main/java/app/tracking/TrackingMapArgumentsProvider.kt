package app.tracking

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Supplies the fragment's arguments (index 0) or the fragment itself (any other index). */
class TrackingMapArgumentsProvider(
    val fragment: TrackingMapFragment,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            // Index 0 throws when the fragment has no arguments rather than returning null.
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            1 -> fragment
            else -> fragment
        }
    }
}
