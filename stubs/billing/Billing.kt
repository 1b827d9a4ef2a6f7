package billing

/**
 * Stand-in for Play Billing (needs Play services): answers as a phone where nothing was bought. Only a
 * test's own call to [purchases] adds a purchase.
 */
object Billing {
    val purchases = mutableListOf<String>()

    suspend fun queryPurchases(): List<String> = purchases.toList()

    /** The products on sale: none without Play services. */
    suspend fun queryProducts(): List<String> = emptyList()

    /** A purchase flow: billing is unavailable without Play services, so nothing is bought. */
    suspend fun purchase(productId: String): Boolean = false
}
