/*
 * Draws the tracking state's participant stats as a column, one row per stat, with the title
 * beside its value.
 */
package app.event.participant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import nu.veldezo.event_core.R
import tracking.TrackingStats

/** Kind 1: the participant sheet's stats rows (ParticipantDetailHandler kind 12), each stat's title beside its value. */
fun ParticipantStatsContent(stats: TrackingStats, kind: Int): @Composable () -> Unit = {
    Column {
        // A null participantStats gives an empty column, the same as a stats object with no items.
        stats.participantStats?.items.orEmpty().forEach { stat ->
            Row {
                // The fixed title width makes every value start at the same horizontal offset.
                Text(stat.title, Modifier.width(dimensionResource(R.dimen.participant_stat_width)))
                Text(stat.value)
            }
        }
    }
}
