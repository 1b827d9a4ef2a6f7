package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.featured.ParticipantLapViewHolder
import nu.veldezo.event_core.R

/** Kind 12: the followed participants' laps row: its header unlocks Tracx+; its live and finished sections each open their list. */
fun ContentBlock(kind: Int, holder: ParticipantLapViewHolder): @Composable () -> Unit = {
    Column {
        TextButton(onClick = holder.onHeaderClick) { Text(stringResource(R.string.timeline_unlock_plus)) }
        if (holder.liveVisible) TextButton(onClick = holder.onItemClick) { Text(stringResource(R.string.timeline_laps_live)) }
        if (holder.finishedVisible) TextButton(onClick = holder.onNavigate) { Text(stringResource(R.string.timeline_laps_finished)) }
    }
}
