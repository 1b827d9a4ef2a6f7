package model

import entity.ShopProduct
import entity.ShopProductProperty

/** Stand-in for the Close chat SDK's shop product with its properties (a Room relation; the SDK is not served). */
class ShopProductFull {
    lateinit var product: ShopProduct
    var properties: List<ShopProductProperty> = emptyList()
}
