// Stand-in for Play Billing's purchase (the billing library is not on Maven Central and needs Play services):
// the purchase's JSON as the store sends it, with the one member the app reads.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    fun getPurchaseTime(): Long = JSONObject(originalJson).optLong("purchaseTime")
}
