package entity

/** Stand-in for the Close chat SDK's shop product row (table shop_product; the SDK is not served). */
data class ShopProduct(
    val uuid: String?,
    val typeCode: Long,
    val templateCode: Long,
    val numberOfImages: Int,
    val name: String?,
    val description: String?,
    val minimumQuantity: Int,
    val maximumQuantity: Int,
    val startQuantity: Int,
    val buyButtonText: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val paymentOptions: List<String>?,
) {
    /** The product's id in orders (its uuid). */
    val id: String? get() = uuid
}

/** Stand-in for the Close chat SDK's shop product property row (table shop_product_property). */
data class ShopProductProperty(
    val uuid: String?,
    val shopProductUuid: String?,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String?,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String?,
    val value: String?,
)
