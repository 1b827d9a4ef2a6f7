package loading

import androidx.lifecycle.ViewModel
import eventlist.EventListViewModel
import kotlinx.coroutines.CoroutineScope
import participant.ParticipantViewModel

/** Loads by [id] for its view model: kind 1 the event list's event, kind 2 the participant (kept in the repository). */
class LoadBlock(val viewModel: ViewModel, val id: Long, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (viewModel as EventListViewModel).let { it.event.value = it.repository.getEvent(id) }
            else -> (viewModel as ParticipantViewModel).repository.refreshParticipant(id)
        }
    }
}
