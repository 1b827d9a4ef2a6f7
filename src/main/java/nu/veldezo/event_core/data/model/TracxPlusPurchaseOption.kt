package nu.veldezo.event_core.data.model

/** A Tracx+ product the user can buy (a Play Billing product id). */
data class TracxPlusPurchaseOption(val productId: String)
