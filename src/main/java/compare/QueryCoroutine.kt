package compare

import app.session.SessionInfo
import kotlinx.coroutines.CoroutineScope
import network.ApiCalls
import nu.veldezo.event_core.data.model.Participant

/** The compare-with search for [query] ([kind] 0): the event's participants whose name holds it, but the one compared. */
class QueryCoroutine(val viewModel: CompareWithViewModel, val query: String, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.items.value = (ApiCalls.dataOrNull(ApiCalls.safeApiCall { viewModel.api.getParticipants(SessionInfo.getEventId(), query = query) }) as List<Participant>?)
            .orEmpty().filter { it.id != viewModel.participantId }
    }
}
