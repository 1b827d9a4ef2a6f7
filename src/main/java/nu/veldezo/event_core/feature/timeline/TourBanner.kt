/*
 * Lays out one row with 16 dp padding: the hint text and a button that passes its tap straight to
 * the caller's onEndTour.
 */
package nu.veldezo.event_core.feature.timeline

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R

/** The timeline's tour: a hint and the button that ends it. */
@Composable
fun TourBanner(onEndTour: () -> Unit) = Row(Modifier.padding(16.dp)) {
    // weight(1f) gives the text all width the button leaves, so a long hint wraps instead of
    // pushing the button out.
    Text(stringResource(R.string.timeline_tour), Modifier.weight(1f))
    TextButton(onClick = onEndTour) { Text(stringResource(R.string.timeline_tour_end)) }
}
