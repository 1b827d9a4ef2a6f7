package nu.veldezo.event_core.data.model

/** A sport events are held in (the API sends its name). */
enum class Sport {
    RUNNING, CYCLING, WALKING, SWIMMING;

    /** The sport's name as shown. */
    fun displayName(): String = name.lowercase().replaceFirstChar { it.uppercase() }
}
