package nu.veldezo.event_core.data.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import nu.veldezo.event_core.R

/** A sport events are held in (the API sends its name), with its icon and colour on the map. */
enum class Sport(@DrawableRes val iconRes: Int, @ColorRes val colorRes: Int) {
    RUNNING(R.drawable.ic_sport_running, R.color.sport_running),
    CYCLING(R.drawable.ic_sport_cycling, R.color.sport_cycling),
    WALKING(R.drawable.ic_sport_walking, R.color.sport_walking),
    SWIMMING(R.drawable.ic_sport_swimming, R.color.sport_swimming);

    /** The sport's name as shown. */
    fun displayName(): String = name.lowercase().replaceFirstChar { it.uppercase() }

    /** The sport's name in a sports list (app.click.MultiTypeAdapter). */
    val nameRes: Int
        get() = when (this) {
            RUNNING -> R.string.sport_running
            CYCLING -> R.string.sport_cycling
            WALKING -> R.string.sport_walking
            SWIMMING -> R.string.sport_swimming
        }

    fun getColor(context: Context): Int = context.getColor(colorRes)
}
