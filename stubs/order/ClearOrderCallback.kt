package order

import com.starlightideas.close.model.transfer.ShopProductForOrder
import payment.PaymentRepository

/** Stand-in for the Close chat SDK's callback after a chat's open order is cleared (the SDK is not served); kind 1 places [order]. */
class ClearOrderCallback(
    val order: ShopProductForOrder,
    val paymentRepository: PaymentRepository,
    val onResult: (Any?) -> Unit,
    val onError: (Throwable) -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        paymentRepository.paymentApi.placeOrder(order, onResult, onError)
    }
}
