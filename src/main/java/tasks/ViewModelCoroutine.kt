package tasks

import app.session.SessionInfo
import comparewith.CompareWithViewModel
import kotlinx.coroutines.CoroutineScope
import network.ApiCalls
import nu.veldezo.event_core.data.model.Participant

/** A view model's work in its scope; [kind] 10: the compare-with list before a query, the event's participants but the one compared. */
class ViewModelCoroutine(val viewModel: Any?, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val compareWith = viewModel as CompareWithViewModel
        @Suppress("UNCHECKED_CAST")
        compareWith.items.value = (ApiCalls.dataOrNull(ApiCalls.safeApiCall { compareWith.api.getParticipants(SessionInfo.getEventId()) }) as List<Participant>?)
            .orEmpty().filter { it.id != compareWith.participantId }
    }
}
