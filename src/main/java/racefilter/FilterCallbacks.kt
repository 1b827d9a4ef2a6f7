package racefilter

import nu.veldezo.event_core.data.model.RaceState

/** The race filter's callbacks: the race states chosen (null: no race-state filter). */
class FilterCallbacks(val onRaceStatesChanged: (List<RaceState>?) -> Unit)
