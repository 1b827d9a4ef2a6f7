package mappers

import app.model.ParticipantLapUpdate
import app.model.SignUpUpdate
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * The timeline's summaries (R8-merged by [kind]): 7 the row of the followed participants and the profile, 8 the
 * timeline's rows with it; the others are the combined value as it comes.
 */
class SummaryMapper(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // The followed participants' laps; with none followed and no profile, the sign-up for updates.
        7 -> (value as Pair<*, *>).let { (participants, profile) ->
            val followed = (participants as List<Participant>?).orEmpty()
            when {
                followed.isNotEmpty() -> ParticipantLapUpdate(followed)
                profile == null -> SignUpUpdate
                else -> null
            }
        }
        // That row first, then the shortcuts and the updates; sponsors and partners under their headers.
        8 -> (value as Pair<*, *>).let { (timeline, row) ->
            val shortcuts = (timeline as Timeline?)?.shortcuts.orEmpty()
            listOfNotNull(row) + (if (shortcuts.isEmpty()) emptyList() else listOf(UpdateHeaderType.SHORTCUTS, shortcuts)) +
                timeline?.items.orEmpty().flatMap {
                    when (it) {
                        is ListUpdate.Sponsors -> listOf(UpdateHeaderType.SPONSORS, it)
                        is ListUpdate.Partners -> listOf(UpdateHeaderType.PARTNERS, it)
                        else -> listOf(it)
                    }
                }
        }
        else -> value
    }
}
