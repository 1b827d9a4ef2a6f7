package app.tracking

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** From the tracking map to the race picker, with the race shown (-1 for none). */
data class SelectRaceDirection(val raceId: Long) : NavDirections {
    override val actionId: Int get() = R.id.action_tracking_to_select_race
    override val arguments: Bundle get() = Bundle().apply { putLong("raceId", raceId) }
}

/** From the tracking map to the race's details (its points of interest by group). */
data class RaceInfoDirection(val raceId: Long) : NavDirections {
    override val actionId: Int get() = R.id.action_tracking_to_race_info
    override val arguments: Bundle get() = Bundle().apply { putLong("raceId", raceId) }
}

/** From the tracking map to the latest updates since [date] (no such destination in nav_main: navigateSafely skips it). */
data class LatestUpdatesDirection(val date: String) : NavDirections {
    override val actionId: Int get() = R.id.action_tracking_to_latest_updates
    override val arguments: Bundle get() = Bundle().apply { putString("date", date) }
}
