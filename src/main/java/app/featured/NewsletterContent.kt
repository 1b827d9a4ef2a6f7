/*
 * Builds a newsletter row's Compose content: the update's title above a sign-up button.
 */
package app.featured

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListUpdate

/** The newsletter prompt: its title and a button that signs up. */
fun NewsletterContent(update: ListUpdate.Newsletter, holder: NewsletterViewHolder): @Composable () -> Unit = {
    Column(Modifier.padding(16.dp)) {
        Text(update.title)
        // The click goes straight to the holder's callback, so the row itself decides nothing
        // about what signing up does.
        Button(onClick = holder.onClick) { Text(stringResource(R.string.timeline_newsletter_sign_up)) }
    }
}
