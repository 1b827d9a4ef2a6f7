/*
 * A timer state holding timer text and a participant label.
 */
package app.tracking

import app.data.repository.ParticipantLabel

data class Started(val timerText: String, val stats: ParticipantLabel) : TimerState
