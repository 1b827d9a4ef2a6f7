/*
 * Enum of the two line graph options, Speed and Pace.
 */
package nu.veldezo.event_core.feature.plus.compare

enum class LineGraphOptions {
    Speed,
    Pace,
}
