/*
 * Keeps the subscribe screen's state in one StateFlow, changed only by copy so each action alters
 * just its own fields. Construction runs a product query whose result fills the options and
 * preselects the first. Picking, showing or hiding the options sheet and buying all update that
 * flow, and buying reads the current pick.
 */
package subscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.AnalyticsEvent
import billing.Billing
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notifications.TrackingHelper
import nu.veldezo.event_core.data.model.TracxPlusPurchaseOption

/** The Tracx+ subscribe screen: the products billing offers, the one picked, and buying it. */
class TracxPlusSubscribeViewModel(
    val subscriptionManager: Billing,
    val helper: TrackingHelper,
) : ViewModel() {
    /**
     * Private so only this class writes; state hands out the same flow under a read-only type.
     */
    private val mutableState = MutableStateFlow(SubscribeUiState())
    val state: StateFlow<SubscribeUiState> = mutableState

    init {
        refresh()
    }

    /** Asks billing for the products again; the first one is picked. */
    fun refresh() {
        viewModelScope.launch {
            val options = subscriptionManager.queryProducts().map { TracxPlusPurchaseOption(it) }
            // A refresh replaces any earlier pick; with no products the pick is null and
            // buyProduct does nothing.
            mutableState.update { it.copy(purchaseOptions = options, selectedOption = options.firstOrNull()) }
        }
    }

    fun onPurchaseOptionSelected(option: TracxPlusPurchaseOption) {
        mutableState.update { it.copy(selectedOption = option) }
    }

    fun onGetTracxPlusClicked() {
        helper.tracker.track(AnalyticsEvent("tracx_plus_payment_click_get"))
        togglePurchaseOptionsBottomSheetVisibility(true)
    }

    fun togglePurchaseOptionsBottomSheetVisibility(visible: Boolean) {
        mutableState.update { it.copy(bottomSheetVisible = visible) }
    }

    /** Starts billing's purchase of the picked product; the options sheet closes. */
    fun buyProduct() {
        val option = mutableState.value.selectedOption ?: return
        helper.tracker.track(AnalyticsEvent("tracx_plus_payment_click_buy", option.productId))
        viewModelScope.launch { subscriptionManager.purchase(option.productId) }
        // Runs at once, without waiting for the launched purchase to finish.
        togglePurchaseOptionsBottomSheetVisibility(false)
    }
}
