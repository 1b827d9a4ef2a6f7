package com.starlightideas.close.model.transfer

/** Stand-in for the Close chat SDK's order of a shop product (the SDK is not served): [quantity] of [productId] in a chat. */
data class ShopProductForOrder(val chatId: Long, val chatUuid: String?, val productId: String?, val quantity: Int)
