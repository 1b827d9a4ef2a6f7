/*
 * Wraps TimelineItemContent in a rounded AppCard that passes the whole update to onItemClick when
 * tapped, and supplies the local context and a remembered ActionDispatcher.
 */
package app.featured

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.cards.AppCard
import app.event.ActionDispatcher
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * A single timeline item.
 *
 * @param update The general update to display.
 * @param onItemClick Callback for when this item is clicked.
 */
@Composable
fun TimelineItem(
    update: ListUpdate.General,
    onItemClick: (ListUpdate) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember keeps one ActionDispatcher per item across recompositions, so the content always
    // receives the same instance.
    val selection = remember { ActionDispatcher() }

    // IntrinsicSize.Min sizes the card to its content's minimum intrinsic height. clickable comes
    // after the side padding in the chain.
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp)
            .clickable { onItemClick(update) },
        shape = RoundedCornerShape(14.dp)
    ) {
        TimelineItemContent(update, selection, context)
    }
}
