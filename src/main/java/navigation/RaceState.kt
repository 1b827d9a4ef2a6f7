package navigation

import app.data.repository.RaceRepository

/** The event's races as navigation reads them; SuspendTask kind 6 refreshes them through [raceRepository]. */
class RaceState(val raceRepository: RaceRepository)
