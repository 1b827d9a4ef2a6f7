/*
 * A timer state that carries a single Duration, compared by value.
 */
package app.tracking

import java.time.Duration

data class Countdown(val duration: Duration) : TimerState
