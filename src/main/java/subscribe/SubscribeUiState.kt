package subscribe

import nu.veldezo.event_core.data.model.TracxPlusPurchaseOption

/** The subscribe screen: the products on offer, the one picked, and whether the options sheet shows. */
data class SubscribeUiState(
    val purchaseOptions: List<TracxPlusPurchaseOption> = emptyList(),
    val selectedOption: TracxPlusPurchaseOption? = null,
    val bottomSheetVisible: Boolean = false,
)
