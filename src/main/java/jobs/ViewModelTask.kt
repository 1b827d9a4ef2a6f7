package jobs

import app.event.EventViewModel
import kotlinx.coroutines.CoroutineScope

/** Kind 3: publishes whether the account's subscription covers the event. */
class ViewModelTask(val viewModel: EventViewModel, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribedSource.value = viewModel.isSubscriptionActive()
    }
}
