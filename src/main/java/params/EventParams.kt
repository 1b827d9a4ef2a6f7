package params

import android.os.Bundle
import j4.C_2
import nu.veldezo.event_core.R

/** Navigation to a screen of the event for a participant ([kind] 4: the tracking map of [raceId], following [participantId]). */
object EventParams {
    fun create(kind: Int, participantId: Long, raceId: Long): C_2 = object : C_2 {
        override fun a(): Bundle = Bundle().apply {
            putLong("raceId", raceId)
            putLong("participantId", participantId)
            putBoolean("isFromTile", false)
        }

        override fun b(): Int = R.id.action_global_trackingMapFragment
    }
}
