package app.featured

import androidx.compose.ui.platform.ComposeView

import nu.veldezo.event_core.data.model.ListUpdate

import t4.o0_2

/**
 * Viewholder for featured item
 */
class FeaturedViewHolder(
    val composeView: ComposeView,
    val onItemClick: (ListUpdate.Featured) -> Unit,
) : o0_2(composeView)
