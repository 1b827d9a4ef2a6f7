/*
 * Pairs a list of integer passings with a list of string GPS pings.
 */
package app.tracking

data class TrackingData(
    val passings: List<Int>,
    val gpsPings: List<String>,
)
