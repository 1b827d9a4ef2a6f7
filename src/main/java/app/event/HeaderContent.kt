package app.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/** Kind 0: the updates header, ComposeContentLambda kind 0 (UpdateHeaderContent in the app's theme). */
fun HeaderContent(kind: Int, holder: ComposeViewHolder, type: UpdateHeaderType, expanded: Boolean): @Composable () -> Unit = {
    ComposeContentLambda(kind, holder, type, expanded).invoke(currentComposer, 0)
}
