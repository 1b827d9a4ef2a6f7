package sports

import nu.veldezo.event_core.data.model.Sport

/** Told which sport of a sports list was tapped. */
interface SportClickListener {
    fun onSportClick(sport: Sport)
}
