package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.Participant

/**
 * A participant's row: the name, and the distance from the start of the loop the participant heads for,
 * in the accent colour while that loop waits for the participant. A tap hands back the participant.
 */
@Composable
fun ParticipantRow(participant: Participant, isWaiting: Boolean, timelineDistanceFromStart: Double, onClick: (Participant) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onClick(participant) }.padding(16.dp, 8.dp)) {
        Text(participant.name.orEmpty(), Modifier.weight(1f))
        Text(
            "%.1f km".format(timelineDistanceFromStart / 1000),
            color = if (isWaiting) MaterialTheme.colors.secondary else MaterialTheme.colors.onSurface,
        )
    }
}
