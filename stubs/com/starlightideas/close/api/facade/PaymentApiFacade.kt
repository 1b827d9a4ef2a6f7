package com.starlightideas.close.api.facade

import com.starlightideas.close.model.transfer.ShopProductForOrder

/**
 * Stand-in for the Close chat SDK's payment calls (the SDK is not served): each chat's open order, kept in memory.
 * Nothing is paid here; an order only waits in its chat.
 */
class PaymentApiFacade {
    private val openOrders = mutableMapOf<Long, ShopProductForOrder>()

    /** Drops the open order of [chatId], then [onSuccess]. */
    fun clearOpenOrder(chatId: Long, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") onError: (Throwable) -> Unit) {
        synchronized(openOrders) { openOrders.remove(chatId) }
        onSuccess()
    }

    /** Makes [order] its chat's open order and hands it to [onSuccess]. */
    fun placeOrder(order: ShopProductForOrder, onSuccess: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") onError: (Throwable) -> Unit) {
        synchronized(openOrders) { openOrders[order.chatId] = order }
        onSuccess(order)
    }
}
