package shopstate

import model.ShopProductFull
import product.ShopProduct
import status.RequestStatus

/** Stand-in for the Close chat SDK's shop screen state (the SDK is not served): the chat and the product chosen. */
data class ShopState(val chat: ShopChat?, val selectedProduct: SelectedProduct?)

/** The chat the shop belongs to: its number and uuid. */
data class ShopChat(val chatId: Long, val id: String?)

/** The product chosen in the shop, with its properties. */
class SelectedProduct(val productFull: ShopProductFull) {
    fun product(): ShopProduct = productFull.product
}

/** A request's state with its result ([data]) or error. */
data class Resource(val status: RequestStatus, val data: Any?)
