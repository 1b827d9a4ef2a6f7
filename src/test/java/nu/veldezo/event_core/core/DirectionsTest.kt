/*
 * Checks that two generated navigation directions expose the expected action ids and argument
 * bundles when used through NavDirections.
 */
package nu.veldezo.event_core.core

import androidx.navigation.NavDirections
import app.coroutines.ActionNotificationsToRankingList
import app.event.participant.ProfileToStartNumberDirections
import nu.veldezo.event_core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The renamed directions reach Navigation as NavDirections with their ids and argument keys. */
@RunWith(RobolectricTestRunner::class)
class DirectionsTest {
    @Test fun directionsCarryIdAndArguments() {
        val toRanking: NavDirections = ActionNotificationsToRankingList()
        // The raw number and the R.id constant are both asserted, so a change in the generated id
        // fails here.
        assertEquals(2131361937, toRanking.actionId)
        assertEquals(R.id.action_notificationsFragment_to_rankingList, toRanking.actionId)
        // Bundle.getLong returns 0 for a missing key, so -1 shows the directions put -1 in as
        // their default rankingId.
        assertEquals(-1L, toRanking.arguments.getLong("rankingId"))
        val toStartNumber: NavDirections = ProfileToStartNumberDirections("42")
        assertEquals(R.id.profileToStartNumber, toStartNumber.actionId)
        assertEquals("42", toStartNumber.arguments.getString("startNumber"))
    }
}
