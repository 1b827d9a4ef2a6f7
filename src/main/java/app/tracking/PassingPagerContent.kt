/*
 * Renders one pager page per entry of items. A participant entry becomes a clickable participant
 * row, and a passings entry becomes a fixed-height passings list that is drawn only when it has
 * passings. The page index selects the entry directly, so the pager's page count must match
 * items.size.
 */
package app.tracking

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ParticipantRow
import app.passings.PassingList
import nu.veldezo.event_core.data.model.Participant

/**
 * Pager content composable that renders a participant row or the passings list for each page.
 */
class PassingPagerContent(
    val items: List<PassingItem>,
    val onItemClick: (PassingItem.Passings) -> Unit,
    val onParticipantClick: (Participant) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        index: Int,
    ) {
        // Indexes straight into items, so an index outside 0 until items.size throws.
        val item = items[index]
        when (item) {
            is PassingItem.Participant -> {
                val id = item.info.participant
                val isWaiting = item.info.isWaiting
                val timelineDistanceFromStart = item.info.timelineDistanceFromStart
                // The click lambda is remembered per listener and item so recompositions reuse it.
                // It ignores the row's argument and reports this item's participant.
                ParticipantRow(
                    id,
                    isWaiting,
                    timelineDistanceFromStart,
                    remember(onParticipantClick, item) { { _ -> onParticipantClick(item.info.participant) } },
                )
            }
            is PassingItem.Passings -> {
                if (item.passings.isNotEmpty()) {
                    PassingList(
                        Modifier.height(150.dp),
                        item.passings,
                        item.timingLoops,
                        onItemClick,
                    )
                }
            }
        }
    }
}
