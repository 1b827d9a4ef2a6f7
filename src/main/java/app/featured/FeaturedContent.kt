package app.featured

import androidx.compose.runtime.Composable
import nu.veldezo.event_core.data.model.ListUpdate

/** A featured update's row content. */
fun FeaturedContent(update: ListUpdate.Featured, holder: FeaturedViewHolder): @Composable () -> Unit =
    { FeaturedItem(update, holder.onItemClick) }
