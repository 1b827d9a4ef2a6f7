package app.tracking

/** What the tracking timer shows: a countdown or a text. */
sealed interface TimerState
