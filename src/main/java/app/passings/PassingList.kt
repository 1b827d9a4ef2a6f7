/*
 * Lists passings lazily, one clickable row each with the participant's name, the loop name and the
 * passing time.
 */
package app.passings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tracking.PassingItem
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop
import java.time.format.DateTimeFormatter

/** The race's passings, one row each (participant, loop, time); a tap hands back that passing. */
@Composable
fun PassingList(modifier: Modifier, passings: List<LivePassing>, timingLoops: List<TimingLoop>, onItemClick: (PassingItem.Passings) -> Unit) {
    LazyColumn(modifier) {
        // The loop name is looked up in timingLoops by the passing's loop id and falls back to the
        // passing's timeline name; a missing name shows as empty text.
        items(passings) { passing ->
            val loopName = timingLoops.firstOrNull { it.id == passing.timingLoop?.id }?.name ?: passing.timelineName
            // A tap hands back a Passings item holding just this passing, together with all the
            // loops.
            Row(Modifier.fillMaxWidth().clickable { onItemClick(PassingItem.Passings(listOf(passing), timingLoops)) }.padding(16.dp, 8.dp)) {
                Text(passing.participant?.name.orEmpty(), Modifier.weight(1f))
                Text(loopName.orEmpty(), Modifier.padding(horizontal = 8.dp))
                // Time of day only, 24-hour, for example 14:05:09.
                Text(passing.passingTime.format(DateTimeFormatter.ofPattern("HH:mm:ss")))
            }
        }
    }
}
