package payments

import app.event.participant.ParticipantViewModel

/** A payments API call of a view model; kind 2 asks for the signed-in account's subscriptions. */
class PaymentsTask<T>(val owner: ParticipantViewModel, unused: Any?, val kind: Int) : suspend () -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): T = owner.inAppPaymentsApi.getAccountSubscriptions() as T
}
