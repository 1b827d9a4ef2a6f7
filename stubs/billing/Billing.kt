package billing

/**
 * Stand-in for Play Billing (needs Play services): answers as a phone where nothing was bought. Only a
 * test's own call to [purchases] adds a purchase.
 */
object Billing {
    val purchases = mutableListOf<String>()

    suspend fun queryPurchases(): List<String> = purchases.toList()
}
