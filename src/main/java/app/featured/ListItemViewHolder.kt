package app.featured

import androidx.compose.ui.platform.ComposeView

import nu.veldezo.event_core.data.model.ListUpdate

import t4.o0_2

/**
 * Viewholder for list item
 */
class ListItemViewHolder(
    val composeView: ComposeView,
    val onItemClick: (ListUpdate) -> Unit,
) : o0_2(composeView)
