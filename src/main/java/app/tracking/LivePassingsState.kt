package app.tracking

import nu.veldezo.event_core.data.model.LivePassing

/** The race's stored live passings, in the order they were read. */
data class LivePassingsState(val passings: List<LivePassing>)
