package nu.veldezo.event_core.feature.plus.compare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import compare.CompareViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

/** The two participants side by side: name and result; the screen's view model comes from its view tree. */
@Composable
fun CompareContent() {
    val viewModel = ViewModelProvider(LocalView.current.findViewTreeViewModelStoreOwner()!!)[CompareViewModel::class.java]
    val participant = remember(viewModel) { viewModel.participant.asFlow() }.collectAsState(null).value
    val other = remember(viewModel) { viewModel.other.asFlow() }.collectAsState(null).value
    Row(Modifier.padding(16.dp)) {
        ParticipantColumn(participant, Modifier.weight(1f))
        ParticipantColumn(other, Modifier.weight(1f))
    }
}

@Composable
private fun ParticipantColumn(participant: Participant?, modifier: Modifier) {
    Column(modifier) {
        Text(participant?.name ?: stringResource(R.string.compare_choose_participant))
        participant?.result?.let { Text(it) }
    }
}
