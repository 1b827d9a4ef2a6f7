package app.live

import nu.veldezo.event_core.data.model.LivePassing

/** The passings that give the participants' live locations on the map (null: none known yet). */
data class LiveLocations(val passings: List<LivePassing>?)
