/*
 * Phases of a race; ParticipantState never maps onto STARTED.
 */
package nu.veldezo.event_core.data.model

enum class RaceState {
    BEFORE,
    STARTED,
    DURING,
    AFTER
}
