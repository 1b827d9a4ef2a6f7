/*
 * Keeps purchased product ids as LiveData. The list starts empty, and each refreshPurchases call
 * replaces it with the whole list that Billing returns.
 */
package nu.veldezo.event_core.feature.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.Billing

/** The user's in-app purchases (product ids), refreshed from billing. */
class PurchaseViewModel : ViewModel() {
    private val purchasesMutable = MutableLiveData<List<String>>(emptyList())
    val purchases: LiveData<List<String>> = purchasesMutable

    suspend fun refreshPurchases() {
        // postValue is used because the suspend call may resume off the main thread.
        purchasesMutable.postValue(Billing.queryPurchases())
    }
}
