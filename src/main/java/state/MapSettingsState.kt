package state

import nu.veldezo.event_core.data.model.Poi

/** The map settings sheet: whether it shows, its rows, and the point of interest chosen (null: none). */
data class MapSettingsState(val visible: Boolean, val items: List<Any?>, val poi: Poi?)
