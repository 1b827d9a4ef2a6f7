package replay

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** From the race replay to the compare screen of the replayed participant. */
data class RaceReplayDirections(val userId: Long) : NavDirections {
    override val actionId: Int get() = R.id.compare_graph

    override val arguments: Bundle get() = bundleOf("participantId" to userId)
}
