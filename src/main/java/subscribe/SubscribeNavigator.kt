package subscribe

import androidx.lifecycle.ViewModel
import billing.Billing
import notifications.TrackingHelper

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class SubscribeNavigator(
    val subscriptionManager: Billing,
    val helper: TrackingHelper,
) : ViewModel()
