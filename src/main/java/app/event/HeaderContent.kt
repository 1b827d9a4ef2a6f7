package app.event

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/** Kind 0: the updates header: its title and a toggle seeded with [expanded] that reports to the holder. */
fun HeaderContent(kind: Int, holder: ComposeViewHolder, type: UpdateHeaderType, expanded: Boolean): @Composable () -> Unit = {
    var checked by remember { mutableStateOf(expanded) }
    Row(Modifier.padding(16.dp)) {
        Text(stringResource(type.titleRes), Modifier.weight(1f))
        Switch(checked, onCheckedChange = { checked = it; holder.onCheckedChange(it) })
    }
}
