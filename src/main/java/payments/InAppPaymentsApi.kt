package payments

import nu.veldezo.event_core.data.remote.response.AccountSubscriptionResponse
import nu.veldezo.event_core.data.remote.response.InAppPaymentsBaseResponse
import retrofit2.http.GET

/** The in-app payments API: the signed-in account's subscriptions. */
interface InAppPaymentsApi {
    @GET("v1/account/subscriptions")
    suspend fun getAccountSubscriptions(): InAppPaymentsBaseResponse<AccountSubscriptionResponse>
}
