package navigation

/** A screen to open, by its destination name. */
data class NavTarget(val destination: String)
