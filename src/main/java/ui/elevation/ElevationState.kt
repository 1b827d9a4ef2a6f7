package ui.elevation

/** The tracking map's elevation settings: whether the elevation profile shows. */
data class ElevationState(val visible: Boolean = false)
