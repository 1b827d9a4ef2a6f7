package app.plusinfo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import notifications.TrackingHelper
import payments.InAppPaymentsApi

/** The Tracx+ info screen's state: whether the account has Tracx+, and whether the subscribe offer is to be opened. */
data class TracxPlusInfoUiState(val hasTracxPlus: Boolean = false, val openSubscription: Boolean = false)

/**
 * The Tracx+ info screen (TrackingActionHandler kinds 8 and 9): its "get" button opens the subscribe offer;
 * ActionCoroutine kind 15 reads whether the account has Tracx+.
 */
class TracxPlusInfoViewModel(val analytics: TrackingHelper, val inAppPaymentsApi: InAppPaymentsApi) : ViewModel() {
    val uiState = MutableStateFlow(TracxPlusInfoUiState())

    /** Asks the screen to open the subscribe offer ([open] false: the request was handled). */
    fun subscribe(open: Boolean) {
        uiState.update { it.copy(openSubscription = open) }
    }
}
