/*
 * Hosts a Compose sign-up button in a RecyclerView row. The holder wraps a ComposeView, and
 * Content draws a Material Button with 16dp padding. The button is labelled with the
 * timeline_sign_up string and calls onSignUpClick when tapped.
 */
package holders

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R

/** The overview's sign-up row; its button calls [onSignUpClick]. */
class ComposeHolder(val composeView: ComposeView, val onSignUpClick: () -> Unit) : RecyclerView.ViewHolder(composeView) {
    @Composable
    fun Content() {
        Button(onClick = onSignUpClick, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.timeline_sign_up)) }
    }
}
