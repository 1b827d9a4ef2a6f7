/*
 * Provides the picker shared by the compare-to screens and the back button their fragments place
 * above it. ParticipantPicker lists participants as tappable names, colours the one matching the
 * selection and reports taps through onSelect. The caller keeps the selection and passes it back
 * in on the next composition. The Compare button reopens the compare graph with both ids, and
 * CompareBack only calls the handler it is given.
 */
package nu.veldezo.event_core.feature.plus.compare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

/**
 * The compare screens' list of participants to compare with: a tap picks one, "Compare" opens the compare
 * screen anew on the participant and the one picked.
 */
@Composable
fun ParticipantPicker(participantId: Long, items: List<Participant>, selection: Participant?, onSelect: (Participant) -> Unit) {
    val view = LocalView.current
    Column(Modifier.padding(16.dp)) {
        items.forEach { participant ->
            val picked = participant.id == selection?.id
            Text(
                participant.name.orEmpty(),
                Modifier.fillMaxWidth().clickable { onSelect(participant) }.padding(vertical = 8.dp),
                color = if (picked) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
            )
        }
        Button(onClick = {
            val other = selection ?: return@Button
            Navigation.findNavController(view).navigate(
                R.id.compare_graph, bundleOf("participantId" to participantId, "otherId" to other.id),
                navOptions { popUpTo(R.id.compare_graph) { inclusive = true } },
            )
        }, enabled = selection != null) { Text(stringResource(R.string.compare)) }
    }
}

/** The compare screens' way back: their fragments' handler ([onBack], app.event.participant.ActionDispatcher's back kinds). */
@Composable
fun CompareBack(onBack: () -> Any?) {
    // The handler's return value is ignored, so fragments can pass handlers that return something,
    // such as navigateUp's Boolean.
    TextButton(onClick = { onBack() }) { Text(stringResource(R.string.compare_back)) }
}
