package route

/** A point of interest on a route, [distance] metres from the start. */
data class RouteMarker(
    val id: Long,
    val name: String,
    val description: String?,
    val distance: Double,
    val isHighlighted: Boolean = false,
)
