package requests

import app.event.EventViewModel

/** Kind 5: the account's subscriptions from the in-app payments API. */
class SubscriptionRequest(val viewModel: EventViewModel, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.inAppPaymentsApi.getAccountSubscriptions()
}
