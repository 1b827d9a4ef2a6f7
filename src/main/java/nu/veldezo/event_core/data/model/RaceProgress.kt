package nu.veldezo.event_core.data.model

import android.content.Context

/** How far a participant is in the race, in percent. */
data class RaceProgress(val percent: Int) {
    fun percentage(): Int = percent

    /** The progress as shown beside the ring. */
    fun label(context: Context, unit: Any?): String = "$percent%"
}
