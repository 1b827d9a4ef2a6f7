package nu.veldezo.event_core.data.remote.response

/** The account's subscriptions and the events it has access to whatever their dates. */
data class AccountSubscriptionResponse(
    val subscriptions: List<AccountSubscriptions> = emptyList(),
    val eventIds: List<Long> = emptyList(),
)
