package app.event.participant

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.RaceState
import androidx.compose.ui.res.stringResource

/** Kind 1: the participant sheet's race state line, once the race has started or finished. */
fun ScreenContent(kind: Int, screen: Any?, raceState: RaceState): @Composable () -> Unit = {
    Text(stringResource(if (raceState == RaceState.AFTER) R.string.participant_detail_finished else R.string.participant_detail_racing))
}
