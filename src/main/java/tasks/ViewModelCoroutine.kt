package tasks

import app.home.HomeViewModel
import app.session.SessionInfo
import comparewith.CompareWithViewModel
import kotlinx.coroutines.CoroutineScope
import network.ApiCalls
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.followers.FollowersViewModel

/**
 * A view model's work in its scope, by [kind]: 2 the home's loading again; 9 the followers' next page ([argument]: its
 * link); 10 the compare-with list before a query, the event's participants but the one compared.
 */
class ViewModelCoroutine(val viewModel: Any?, val argument: Any?, unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: Any?, unused: Any?, kind: Int) : this(viewModel, null, unused, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (viewModel as HomeViewModel).refresh()
            9 -> (viewModel as FollowersViewModel).fetchPage(argument as String)
            else -> {
                val compareWith = viewModel as CompareWithViewModel
                @Suppress("UNCHECKED_CAST")
                val others = (ApiCalls.dataOrNull(ApiCalls.safeApiCall { compareWith.api.getParticipants(SessionInfo.getEventId()) }) as List<Participant>?)
                    .orEmpty().filter { it.id != compareWith.participantId }
                // A query typed meanwhile keeps its own results.
                if (compareWith.query == null) compareWith.items.value = others
            }
        }
    }
}
