package nu.veldezo.event_core.data.model

import android.content.Context
import androidx.core.content.ContextCompat
import nu.veldezo.event_core.R

/** A sport events are held in (the API sends its name). */
enum class Sport {
    RUNNING, CYCLING, WALKING, SWIMMING;

    /** The sport's name as shown. */
    fun displayName(): String = name.lowercase().replaceFirstChar { it.uppercase() }

    /** The sport's name, icon and colour in a sports list (app.click.MultiTypeAdapter). */
    val nameRes: Int
        get() = when (this) {
            RUNNING -> R.string.sport_running
            CYCLING -> R.string.sport_cycling
            WALKING -> R.string.sport_walking
            SWIMMING -> R.string.sport_swimming
        }

    val iconRes: Int
        get() = R.drawable.placeholder

    fun getColor(context: Context): Int = ContextCompat.getColor(context, when (this) {
        RUNNING -> R.color.sport_running
        CYCLING -> R.color.sport_cycling
        WALKING -> R.color.sport_walking
        SWIMMING -> R.color.sport_swimming
    })
}
