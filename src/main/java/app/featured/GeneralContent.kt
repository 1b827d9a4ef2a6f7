package app.featured

import androidx.compose.runtime.Composable
import nu.veldezo.event_core.data.model.ListUpdate

/** A general update's row content. */
fun GeneralContent(update: ListUpdate.General, holder: ListItemViewHolder): @Composable () -> Unit =
    { TimelineItem(update, holder.onItemClick) }
