package callbacks

import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/** The race replay's actions on its fragment; kind 2 opens the replay full screen. */
class ReplayFragmentAction(val fragment: RaceReplayFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.navController.navigate(R.id.raceReplayFullScreenFragment, fragment.requireArguments())
        }
    }
}
