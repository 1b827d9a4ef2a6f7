package nu.veldezo.event_core.feature.plus.compare.add_participants

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import comparewith.CompareWithViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.ParticipantPicker

/** The search field, then the participants found. */
@Composable
fun CompareWithContent(viewModel: CompareWithViewModel) {
    val text = remember { mutableStateOf(viewModel.query.orEmpty()) }
    Column {
        TextField(
            value = text.value,
            onValueChange = { text.value = it; viewModel.search(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.compare_search)) },
        )
        ParticipantPicker(viewModel.participantId, viewModel.items.collectAsState().value, viewModel.selection.collectAsState().value) {
            viewModel.selection.value = it
        }
    }
}
