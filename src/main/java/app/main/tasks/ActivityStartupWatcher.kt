/*
 * Runs one of two startup jobs, chosen by an integer that each public constructor fixes. Mode 0
 * waits until a lifecycle owner reaches a given state and then passes a startup state to the
 * activity's handler. Mode 1 refreshes a participant in the tracker about once per second until
 * the supplied scope stops being active. Fields that the chosen mode does not use stay null, so
 * the non-null assertions in run depend on each constructor pairing its mode with the fields it
 * fills.
 */
package app.main.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import ui.ParticipantTracker

public class ActivityStartupWatcher private constructor(
    private val type: Int,
    private val lifecycleOwner: LifecycleOwner?,
    private val lifecycleState: Lifecycle.State?,
    private val activity: MainActivity?,
    private val startupState: StartupState?,
    private val tracker: ParticipantTracker?,
    private val participant: Participant?,
    private val raceState: RaceState?
) {
    public constructor(
        lifecycleOwner: LifecycleOwner,
        lifecycleState: Lifecycle.State,
        activity: MainActivity,
        startupState: StartupState
    ) : this(0, lifecycleOwner, lifecycleState, activity, startupState, null, null, null)

    public constructor(
        tracker: ParticipantTracker,
        participant: Participant,
        raceState: RaceState
    ) : this(1, null, null, null, null, tracker, participant, raceState)

    public suspend fun run(scope: CoroutineScope): Unit {
        when (type) {
            0 -> {
                // The activity and startup state are read into non-null locals before the block,
                // so the block can use them without further assertions.
                val activity = activity!!
                val startupState = startupState!!
                // Runs right away when the lifecycle already reached the state, otherwise waits for it
                lifecycleOwner!!.withStateAtLeast(lifecycleState!!) {
                    activity.handleStartupState(startupState)
                }
            }
            else -> {
                // Refreshes the participant once per second while the scope is active
                while (scope.isActive) {
                    tracker!!.refresh(participant!!, raceState!!)
                    // The loop only checks the passed scope, not the calling coroutine, but delay
                    // is also a cancellable suspension point, so cancelling the caller stops the
                    // loop here as well.
                    delay(1000L)
                }
            }
        }
    }
}
