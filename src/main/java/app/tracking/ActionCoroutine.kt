package app.tracking

import app.plusinfo.TracxPlusInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import network.ApiCalls
import nu.veldezo.event_core.data.remote.response.InAppPaymentsBaseResponse

/** A view model's work in its scope, picked by [kind]: 15 reads whether the account has Tracx+ (TracxPlusInfoViewModel). */
class ActionCoroutine(val viewModel: Any?, val argument: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                val infoViewModel = viewModel as TracxPlusInfoViewModel
                val response = ApiCalls.dataOrNull(ApiCalls.safeApiCall { infoViewModel.inAppPaymentsApi.getAccountSubscriptions() })
                    as InAppPaymentsBaseResponse<*>?
                // A failed call or no subscription counts as no Tracx+.
                val subscriptions = response?.data as nu.veldezo.event_core.data.remote.response.AccountSubscriptionResponse?
                val hasTracxPlus = subscriptions != null && (subscriptions.subscriptions.isNotEmpty() || subscriptions.eventIds.isNotEmpty())
                infoViewModel.uiState.update { it.copy(hasTracxPlus = hasTracxPlus) }
            }
        }
    }
}
